/*
 * A comment screen that only shows its layout; it builds no component, injects nothing and loads
 * no data, so it has no presenter to call.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.eldatia.teacher.R;

/**
 * 简介：评论界面
 */

public class CommentActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout is shown as it is, with no views bound or filled.
        return R.layout.activity_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
