package com.eldatia.teacher.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.eldatia.teacher.di.component.DaggerLoginComponent;
import com.eldatia.teacher.di.module.LoginModule;

/**
 * 注册: the login form with the same SMS-code requests; the server creates the account when a new
 * mobile logs in with its code, and the user is routed on like a login.
 */
public class RegisterActivity extends LoginActitity {

    /**
     * Builds the login component around this screen, so the inherited presenter and view fields
     * are injected into the subclass.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only relabels the inherited button, and super.initData is not called here.
        btn_login.setText("注册");
    }
}
