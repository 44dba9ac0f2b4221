package com.eldatia.teacher.mvp.ui.holder;

import android.view.View;

/**
 * Page holder of the short-video pager.
 */
public class ShortVideoHolder extends ImageLoaderHolder {

    /**
     * Adds nothing; the image loader comes from ImageLoaderHolder.
     */
    public ShortVideoHolder(View view) {
        super(view);
    }
}
