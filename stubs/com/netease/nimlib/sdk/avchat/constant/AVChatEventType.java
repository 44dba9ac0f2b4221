package com.netease.nimlib.sdk.avchat.constant;

/**
 * Stand-in for NetEase NIM's AVChatEventType (com.netease.nimlib.sdk), written for this project
 * from the callee answers the app checks.
 */
public enum AVChatEventType {
    CALLEE_ACK_AGREE, CALLEE_ACK_REJECT, CALLEE_ACK_BUSY
}
