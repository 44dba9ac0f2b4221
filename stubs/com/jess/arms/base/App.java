package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for MVPArms' App (com.jess.arms), written for this project from how the app calls it:
 * the Application that ArmsUtils.obtainAppComponentFromContext resolves to.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
