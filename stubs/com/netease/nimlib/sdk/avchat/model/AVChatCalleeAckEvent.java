package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/**
 * Stand-in for NetEase NIM's AVChatCalleeAckEvent (com.netease.nimlib.sdk), written for this
 * project from how the app calls it: the callee's answer to a call.
 */
public class AVChatCalleeAckEvent {
    private final AVChatEventType event;

    public AVChatCalleeAckEvent(AVChatEventType event) {
        this.event = event;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
