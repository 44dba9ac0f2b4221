package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for Umeng's ShareAction (com.umeng.socialize), written for this project from how the app
 * calls it. A plain stand-in for the sharing service: share() shares nowhere; it reports onStart,
 * then onResult on the main thread.
 */
public class ShareAction {
    private SHARE_MEDIA mPlatform;
    private UMImage mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        mListener.onStart(mPlatform);
        // Every share succeeds here; Umeng can also report onError or onCancel.
        new Handler(Looper.getMainLooper()).post(() -> mListener.onResult(mPlatform));
    }
}
