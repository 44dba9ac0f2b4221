/*
 * Every callback here has a default body, unlike NIM's AVChatStateObserver, where each one is
 * abstract. A class that compiles against this stub may fail to compile against NIM.
 */
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;

/**
 * Stand-in for NetEase NIM's AVChatStateObserver (com.netease.nimlib.sdk), written for this
 * project from the methods the app's observers give; each is a no-op by default.
 */
public interface AVChatStateObserver {
    default void onJoinedChannel(int code, String audioFile, String videoFile, int uid) {
    }

    default void onLeaveChannel() {
    }

    default void onUserJoined(String account) {
    }

    default void onUserLeave(String account, int event) {
    }

    default void onProtocolIncompatible(int status) {
    }

    default void onDisconnectServer() {
    }

    default void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
    }

    default void onCallEstablished() {
    }

    default void onDeviceEvent(int code, String desc) {
    }

    default void onConnectionTypeChanged(int netType) {
    }

    default void onAVRecordingCompletion(String account, String filePath) {
    }

    default void onAudioRecordingCompletion(String filePath) {
    }

    default void onLowStorageSpaceWarning(long availableSize) {
    }

    default void onFirstVideoFrameAvailable(String account) {
    }

    default void onVideoFpsReported(String account, int fps) {
    }

    default void onLiveEvent(int event) {
    }

    default void onFirstVideoFrameRendered(String account) {
    }

    default void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {
    }

    default boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return false;
    }

    default boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return false;
    }

    default void onAudioDeviceChanged(int device) {
    }

    default void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
    }

    default void onAudioMixingEvent(int event) {
    }

    default void onTakeSnapshotResult(String account, boolean success, String file) {
    }

    default void onSessionStats(AVChatSessionStats sessionStats) {
    }
}
