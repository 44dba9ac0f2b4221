package com.netease.nimlib.sdk.avchat.model;

/**
 * Stand-in for NetEase NIM's AVChatNotifyOption (com.netease.nimlib.sdk), written for this project
 * from the fields the app sets.
 */
public class AVChatNotifyOption {
    public String extendMessage;
    public boolean forceKeepCalling;
}
