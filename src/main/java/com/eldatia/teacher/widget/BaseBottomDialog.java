/*
 * Supplies a base for bottom dialogs. onCreateView gets the subclass's view from initView and
 * binds it, onViewCreated then calls initData, and onStart restyles the window each time the
 * dialog starts. The Unbinder made in onCreateView is released in onDestroyView, so a subclass's
 * bound fields are usable only between those two callbacks. A subclass may override getDimAmount
 * to change how much the screen behind dims.
 */
package com.eldatia.teacher.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment shown full width at the bottom, without title; the subclass's view is bound
 * with ButterKnife before initData runs.
 */
public abstract class BaseBottomDialog extends DialogFragment {
    private Unbinder mUnbinder;

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set up, which is
        // why it comes first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = initView(inflater, container, savedInstanceState);
        // Binding happens after initView returns, so ButterKnife fields are still null inside
        // initView and only usable from initData on.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, so width, height, gravity and dim are applied again every time the
        // dialog is started or shown again.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; after this, the subclass's bound view fields
        // no longer point at the old views.
        mUnbinder.unbind();
    }

    /** Dimming behind the dialog, 0 (none) to 1 (black). */
    public float getDimAmount() {
        return 0.5f;
    }

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name; for example, a subclass ShareDialog is added
        // under the tag "ShareDialog".
        show(manager, getClass().getSimpleName());
    }
}
