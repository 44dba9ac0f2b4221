package com.netease.nimlib.sdk.avchat.model;

/**
 * Stand-in for NetEase NIM's AVChatAudioFrame (com.netease.nimlib.sdk), written for this project, where it is
 * only a parameter type of AVChatStateObserver.
 */
public class AVChatAudioFrame {
}
