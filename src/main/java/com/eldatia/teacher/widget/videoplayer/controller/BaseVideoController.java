package com.eldatia.teacher.widget.videoplayer.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.eldatia.teacher.widget.videoplayer.player.IjkVideoView;

/**
 * Base of the controllers laid over an IjkVideoView: inflates getLayoutId() as soon as it is made,
 * is handed the player by IjkVideoView.setVideoController and is told each play state.
 */
public abstract class BaseVideoController extends FrameLayout {

    protected View mControllerView;

    protected IjkVideoView mMediaPlayer;

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation runs inside the constructor, before any subclass field is initialized, so
        // getLayoutId() must not read subclass fields.
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        // Inflated against this view but not attached, so the layout root keeps its own params;
        // addView then attaches it.
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        addView(mControllerView);
    }

    public void setMediaPlayer(IjkVideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** Subclasses show the state (IjkVideoView.STATE_*). */
    public void setPlayState(int playState) {
    }

    /** Taps are ignored while buffering. */
    protected void doPauseResume() {
        // mMediaPlayer is set by setVideoController; taps must not arrive before that.
        if (mMediaPlayer.getCurrentPlayState() == IjkVideoView.STATE_BUFFERING) return;
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    /**
     * The player ignores a request for the screen state it is already in.
     */
    protected void doStartStopFullScreen() {
        if (mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        } else {
            mMediaPlayer.startFullScreen();
        }
    }

    /** True when the controller used the back press. */
    public boolean onBackPressed() {
        return false;
    }
}
