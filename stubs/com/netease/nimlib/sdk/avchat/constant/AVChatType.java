package com.netease.nimlib.sdk.avchat.constant;

/**
 * Stand-in for NetEase NIM's AVChatType (com.netease.nimlib.sdk), written for this project from how
 * the app calls it.
 */
public enum AVChatType {
    AUDIO
}
