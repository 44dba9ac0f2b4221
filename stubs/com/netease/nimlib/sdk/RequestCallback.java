package com.netease.nimlib.sdk;

/**
 * Stand-in for NetEase NIM's RequestCallback (com.netease.nimlib.sdk), written for this project
 * from how the app implements it.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
