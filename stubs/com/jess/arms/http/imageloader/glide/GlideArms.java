package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for MVPArms' generated GlideArms (com.jess.arms), written for this project from how the
 * app calls it: Glide's own RequestManager, whose builders carry the request options in Glide 4.9.
 */
public final class GlideArms {
    private GlideArms() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
