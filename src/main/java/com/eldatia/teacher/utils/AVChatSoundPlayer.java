package com.eldatia.teacher.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

/**
 * Rings for calls and new orders, with the system's default sounds: the ringtone, looping, while
 * a call connects; the notification sound for a new order.
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        CONNECTING,
        ORDER_RECEVING
    }

    /**
     * Holds the application context, not the caller's, so the singleton keeps no Activity alive.
     */
    private static AVChatSoundPlayer instance;
    private final Context context;
    private MediaPlayer player;

    private AVChatSoundPlayer(Context context) {
        this.context = context;
    }

    public static synchronized AVChatSoundPlayer instance(Context context) {
        if (instance == null)
            instance = new AVChatSoundPlayer(context.getApplicationContext());
        return instance;
    }

    public void play(RingerTypeEnum type) {
        // Whatever is playing is stopped and released first, so at most one player exists.
        stop();
        boolean connecting = type == RingerTypeEnum.CONNECTING;
        player = MediaPlayer.create(context, RingtoneManager.getDefaultUri(
                connecting ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION));
        // null when the device has no such sound
        if (player == null)
            return;
        // The ringtone loops until stop(); the order sound plays once.
        player.setLooping(connecting);
        player.start();
    }

    /**
     * Does nothing when nothing plays; player is null afterwards so play can create a new one.
     */
    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
