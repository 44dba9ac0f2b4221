/*
 * Shows a toggle image that switches between liked and unliked icons. setLiked changes the state
 * and icon without notifying anyone. performClick flips the state first and then calls liked or
 * unLiked to match the new state. It then runs normal click handling, so an OnClickListener
 * already sees the flipped isLiked.
 */
package com.eldatia.teacher.widget.likebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.eldatia.teacher.R;

/**
 * Like toggle: a click flips the state and calls the listener; setLiked only shows a state.
 */
public class LikeButton extends ImageView {
    private boolean mLiked;
    private OnLikeListener mOnLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Sets the unliked icon from the start; mLiked is already false, but the image has to be
        // set.
        setLiked(false);
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
        setImageResource(liked ? R.mipmap.ic_like_liked : R.mipmap.ic_like_unliked);
    }

    public boolean isLiked() {
        return mLiked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mOnLikeListener = listener;
    }

    @Override
    public boolean performClick() {
        // Flipped before the callbacks, so a listener reading isLiked gets the new state.
        setLiked(!mLiked);
        if (mOnLikeListener != null) {
            if (mLiked)
                mOnLikeListener.liked(this);
            else
                mOnLikeListener.unLiked(this);
        }
        // Normal click handling runs last, after the like listener.
        return super.performClick();
    }
}
