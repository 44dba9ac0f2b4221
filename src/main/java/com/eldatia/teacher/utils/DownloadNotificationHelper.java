/*
 * Posts or updates the single download progress notification and removes it; every post reuses the
 * same id and channel, so calls made during a download replace one another.
 */
package com.eldatia.teacher.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * The notification that shows the progress of the app update download.
 */
public class DownloadNotificationHelper {
    private static final String CHANNEL_ID = "download";
    /**
     * A fixed id makes each post replace the last and lets cancelNotification remove it.
     */
    private static final int NOTIFICATION_ID = 1;

    public static void sendDefaultNotice(Context context, String title, String text, int progress) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8; recreating an existing channel on each call does not
        // change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        // Progress is out of 100; setOnlyAlertOnce keeps updates after the first from sounding
        // again.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(text)
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(true)
                .build());
    }

    public static void cancelNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
