package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;

/**
 * Stand-in for NetEase NIM's NIMClient (com.netease.nimlib.sdk), written for this project from how
 * the app calls it. NIM is a service that cannot be had here; this plain stand-in serves the one
 * in-memory AuthService the app asks for.
 */
public class NIMClient {
    private static final AuthService sAuthService = new AuthService();

    public static <T> T getService(Class<T> clazz) {
        // Any class but AuthService throws ClassCastException here, while NIM returns the service
        // asked for.
        return clazz.cast(sAuthService);
    }
}
