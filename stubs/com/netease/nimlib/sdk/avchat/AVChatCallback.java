package com.netease.nimlib.sdk.avchat;

/**
 * Stand-in for NetEase NIM's AVChatCallback (com.netease.nimlib.sdk), written for this project
 * from how the app implements it.
 */
public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
