package com.netease.nimlib.sdk.avchat.model;

/**
 * Stand-in for NetEase NIM's AVChatCommonEvent (com.netease.nimlib.sdk), written for this project
 * from how the app calls it: a notification about a call, such as the other side hanging up.
 */
public class AVChatCommonEvent {
    public String getExtra() {
        return "";
    }
}
