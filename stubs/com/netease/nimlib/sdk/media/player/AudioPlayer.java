package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for NetEase NIM's AudioPlayer (com.netease.nimlib.sdk), written for this project from
 * how the app calls it. A plain stand-in that plays no sound: start marks it playing and reports
 * onPrepared then onPlaying(0) on the main thread; stop marks it stopped and reports onInterrupt.
 */
public class AudioPlayer {
    private OnPlayListener mListener;
    private String mDataSource;
    private boolean mPlaying;

    public AudioPlayer(Context context) {
    }

    public void setOnPlayListener(OnPlayListener listener) {
        mListener = listener;
    }

    public void setDataSource(String url) {
        mDataSource = url;
    }

    /**
     * The stream type is ignored, and onCompletion is never reported here; NIM's player reports it
     * when playback ends.
     */
    public void start(int streamType) {
        mPlaying = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mPlaying || mListener == null) return;
            mListener.onPrepared();
            mListener.onPlaying(0);
        });
    }

    public void stop() {
        if (!mPlaying) return;
        mPlaying = false;
        if (mListener != null) mListener.onInterrupt();
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
