package com.netease.nimlib.sdk;

/**
 * Stand-in for NetEase NIM's Observer (com.netease.nimlib.sdk), written for this project from how
 * the app implements it.
 */
public interface Observer<T> {
    void onEvent(T t);
}
