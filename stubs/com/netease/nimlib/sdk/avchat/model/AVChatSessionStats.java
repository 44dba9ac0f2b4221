package com.netease.nimlib.sdk.avchat.model;

/**
 * Stand-in for NetEase NIM's AVChatSessionStats (com.netease.nimlib.sdk), written for this project
 * from the field the app logs.
 */
public class AVChatSessionStats {
    public int sessionDuration;
}
