/*
 * A simple about screen that shows a fixed version label and sets up the shared toolbar with a
 * back button and a fixed title. No dependencies are injected, so the screen has no presenter.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.IActivityToolBar;

public class AboutEldatiaAcitivity extends BaseActivity implements IActivityToolBar {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Nothing is injected here, so this activity must never call into a presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The version text is a fixed literal and is not read from the build, so it has to be
        // edited by hand on each release.
        tvVersion.setText("当前版本 1.0.7");
    }

    @Override
    public boolean getToolbarBackVisible() {
        return true;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return 0;
    }

    @Override
    public String getToolbarTitle() {
        return "关于智点";
    }

    @Override
    public int getToolbarTitleColor() {
        return 0;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain the tv_version view that initData writes to.
        return R.layout.about_eldatia;
    }
}
