package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng's UMImage (com.umeng.socialize), written for this project from how the app
 * calls it: an image to share, given by drawable resource, with a thumbnail.
 */
public class UMImage {
    private final int mResId;
    private UMImage mThumb;

    /**
     * The context is ignored here; the real UMImage uses it to load the resource.
     */
    public UMImage(Context context, int resId) {
        mResId = resId;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
