package com.jess.arms.utils;

/**
 * Stand-in for MVPArms' Preconditions (com.jess.arms), written for this project from how the app
 * calls it.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null)
            throw new NullPointerException();
        return reference;
    }
}
