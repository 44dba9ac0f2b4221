package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's UMShareAPI (com.umeng.socialize), written for this project from how the app
 * calls it. A plain stand-in for the sign-in service: no real sign-in happens; deleting an
 * authorization completes with an empty map, and the platform info is placeholder user fields.
 * Answers come on the main thread after onStart.
 */
public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    /**
     * Empty in this stub; the real UMShareAPI hands this result to the platform's sign-in handler.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 1, new HashMap<>(), listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", "standin-uid");
        data.put("openid", "standin-openid");
        data.put("name", "standin");
        answer(platform, 2, data, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void answer(SHARE_MEDIA platform, int action, Map<String, String> data, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, action, data));
    }
}
