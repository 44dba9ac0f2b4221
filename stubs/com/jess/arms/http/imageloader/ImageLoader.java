package com.jess.arms.http.imageloader;

import android.content.Context;

/**
 * Stand-in for MVPArms' ImageLoader (com.jess.arms), written for this project from how the app calls
 * it: hands each request to the configured strategy.
 */
public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        mStrategy.loadImage(context, config);
    }
}
