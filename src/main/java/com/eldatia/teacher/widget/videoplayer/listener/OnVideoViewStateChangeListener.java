package com.eldatia.teacher.widget.videoplayer.listener;

/**
 * Told of every change of an IjkVideoView: its screen state (IjkVideoView.PLAYER_*) and its play
 * state (IjkVideoView.STATE_*).
 */
public interface OnVideoViewStateChangeListener {

    /**
     * Called with PLAYER_NORMAL or PLAYER_FULL_SCREEN after the video area has moved.
     */
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
