package com.jess.arms.http.imageloader;

import android.content.Context;

/**
 * Stand-in for MVPArms' BaseImageLoaderStrategy (com.jess.arms), written for this project from how
 * the app calls it: the pluggable loader that does the work for ImageLoader.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);
}
