package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for MVPArms' IFragment (com.jess.arms), written for this project from how the app calls
 * it: the steps BaseFragment runs, plus setData for messages from the host activity.
 */
public interface IFragment {
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    void setData(@Nullable Object data);
}
