package com.netease.nimlib.sdk.avchat.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for NetEase NIM's AVChatParameters (com.netease.nimlib.sdk), written for this project
 * from how the app calls it: named call settings.
 */
public class AVChatParameters {
    public static final String KEY_AUDIO_CALL_PROXIMITY = "audio_call_proximity";
    public static final String KEY_SERVER_AUDIO_RECORD = "server_audio_record";

    private final Map<String, Boolean> values = new HashMap<>();

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
