package com.netease.nimlib.sdk;

/**
 * Stand-in for the future NetEase NIM's calls return (com.netease.nimlib.sdk), written for this
 * project from how the app calls it: the callback receives the call's answer.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
