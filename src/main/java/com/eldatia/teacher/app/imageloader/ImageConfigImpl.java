/*
 * An image request that can only be created through its Builder. build() copies the collected
 * values into this class's final fields and into the inherited url, imageView and errorPic fields.
 * GlideImageLoaderStrategy then reads them back through the getters. An int that was never set
 * stays 0 and a flag stays false, and the strategy treats both as not requested.
 */
package com.eldatia.teacher.app.imageloader;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * An image request for the app's ImageLoader, carried out by GlideImageLoaderStrategy.
 */
public class ImageConfigImpl extends ImageConfig {
    /**
     * A drawable resource id, or 0 when none was set.
     */
    private final int fallback;
    private final boolean isCircle;
    private final boolean isCrossFade;
    private final boolean isCenterCrop;
    /**
     * Requested width, used together with overrideHeight. The strategy applies the pair only when
     * both are greater than 0.
     */
    private final int overrideWidth;
    private final int overrideHeight;

    /**
     * Every builder value is copied once, here. Calling a builder setter after build() does not
     * change a config that was already built.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.errorPic = builder.errorPic;
        this.fallback = builder.fallback;
        this.isCircle = builder.isCircle;
        this.isCrossFade = builder.isCrossFade;
        this.isCenterCrop = builder.isCenterCrop;
        this.overrideWidth = builder.overrideWidth;
        this.overrideHeight = builder.overrideHeight;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getFallback() {
        return fallback;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    /**
     * Each setter returns the same builder, so calls can be chained in any order. If a setter is
     * called twice, the last value wins.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int errorPic;
        private int fallback;
        private boolean isCircle;
        private boolean isCrossFade;
        private boolean isCenterCrop;
        private int overrideWidth;
        private int overrideHeight;

        /**
         * The constructor is private, so a builder can only come from ImageConfigImpl.builder().
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * Drawable resource id shown when the load fails. Leaving it at 0 means no error image.
         */
        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        /** Shown when the url is null. */
        public Builder fallback(int fallback) {
            this.fallback = fallback;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        /**
         * Both values must be positive for the strategy to use them. For example, override(200,
         * 200) requests a 200 by 200 image.
         */
        public Builder override(int width, int height) {
            this.overrideWidth = width;
            this.overrideHeight = height;
            return this;
        }

        /**
         * Nothing is validated here. A config with no url or imageView still builds, and those
         * values are passed to the strategy unchanged.
         */
        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
