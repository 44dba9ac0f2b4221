/*
 * Turns one ImageConfigImpl into one Glide request. It starts from the config's url, adds each
 * option only when the config asks for it, and then loads the result into the config's ImageView.
 */
package com.eldatia.teacher.app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

/**
 * Loads an ImageConfigImpl request with Glide.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context context, ImageConfigImpl config) {
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl());
        if (config.isCrossFade())
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        // circleCrop comes last so it wins over centerCrop
        if (config.isCenterCrop())
            request = request.centerCrop();
        if (config.isCircle())
            request = request.circleCrop();
        // A resource id of 0 means none was set, so the error and fallback drawables are attached
        // only for non-zero ids.
        if (config.getErrorPic() != 0)
            request = request.error(config.getErrorPic());
        if (config.getFallback() != 0)
            request = request.fallback(config.getFallback());
        // Both sides must be positive. A config built with override(100, 0) skips this step and
        // keeps Glide's own sizing.
        if (config.getOverrideWidth() > 0 && config.getOverrideHeight() > 0)
            request = request.override(config.getOverrideWidth(), config.getOverrideHeight());
        // Calling into() starts the request. It shows the image in the config's ImageView.
        request.into(config.getImageView());
    }
}
