/*
 * Supplies the login screen's activity-scoped bindings from the view passed to the constructor:
 * the view itself, the injected LoginModel under its contract type, and an RxPermissions tied to
 * the view's activity.
 */
package com.eldatia.teacher.di.module;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.LoginContract;
import com.eldatia.teacher.mvp.model.LoginModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // The cast needs getActivity() to return a FragmentActivity; any other type fails with
        // ClassCastException when this binding is first requested.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
