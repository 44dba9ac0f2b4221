package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Stand-in for NetEase NIM's AuthService (com.netease.nimlib.sdk), written for this project from
 * how the app calls it. A plain in-memory stand-in for the NIM service: login records the account
 * and answers success on the main thread; logout clears it.
 */
public class AuthService {
    private static volatile String sAccount;

    /** The account logged in to the stand-in, or null. */
    public static String getLoginAccount() {
        return sAccount;
    }

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        // Any account and token succeed here; NIM checks them with its server.
        sAccount = info.getAccount();
        return callback -> new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(info));
    }

    public void logout() {
        sAccount = null;
    }
}
