package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

/**
 * Stand-in for NetEase NIM's AVChatData (com.netease.nimlib.sdk), written for this project from how
 * the app calls it: one call, passed between screens in an Intent.
 */
public class AVChatData implements Serializable {
    private final long chatId;
    private final String account;

    public AVChatData(long chatId, String account) {
        this.chatId = chatId;
        this.account = account;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }
}
