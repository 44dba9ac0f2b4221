package com.netease.nimlib.sdk.media.player;

/**
 * Stand-in for NetEase NIM's OnPlayListener (com.netease.nimlib.sdk), written for this project from
 * how the app implements it.
 */
public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    void onPlaying(long curPosition);
}
