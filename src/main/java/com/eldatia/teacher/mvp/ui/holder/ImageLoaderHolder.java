/*
 * Gives each row holder built on it the app component's ImageLoader, fetched once when the holder
 * is created.
 */
package com.eldatia.teacher.mvp.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

/**
 * Row holder that carries the app's ImageLoader for the adapter's convert().
 */
public class ImageLoaderHolder extends BaseViewHolder {

    private final ImageLoader mImageLoader;

    public ImageLoaderHolder(View view) {
        super(view);
        // Looked up from the row view's context at construction, not on each bind.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(view.getContext()).imageLoader();
    }

    public ImageLoader getmImageLoader() {
        return mImageLoader;
    }
}
