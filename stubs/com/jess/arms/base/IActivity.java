package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for MVPArms' IActivity (com.jess.arms), written for this project from how the app calls
 * it: the three steps BaseActivity runs in onCreate.
 */
public interface IActivity {
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Returns the layout id to set as content view (0: none). */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);
}
