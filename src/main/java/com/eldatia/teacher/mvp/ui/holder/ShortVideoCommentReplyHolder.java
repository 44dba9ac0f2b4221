package com.eldatia.teacher.mvp.ui.holder;

import android.view.View;

/**
 * Row holder of a reply under a short-video comment.
 */
public class ShortVideoCommentReplyHolder extends ImageLoaderHolder {

    /**
     * Adds nothing; the image loader comes from ImageLoaderHolder.
     */
    public ShortVideoCommentReplyHolder(View view) {
        super(view);
    }
}
