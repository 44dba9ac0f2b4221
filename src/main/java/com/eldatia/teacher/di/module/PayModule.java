/*
 * Supplies the payment screen's activity-scoped view, its injected PayModel as the contract model,
 * and an RxPermissions built on the view's activity.
 */
package com.eldatia.teacher.di.module;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.PayContract;
import com.eldatia.teacher.mvp.model.PayModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Provides;

@dagger.Module
public class PayModule {
    private PayContract.View view;

    /**
     * 构建PayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PayModule(PayContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayContract.View providePayView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PayContract.Model providePayModel(PayModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // Requires view.getActivity() to be a FragmentActivity, otherwise the cast throws
        // ClassCastException; the view must also be non-null here.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
