/*
 * Declares the activity-scoped component that injects SetWithdrawDepositPasswordActivity, using
 * bindings from SetWithdrawDepositPasswordModule together with those exposed by the AppComponent
 * dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.SetWithdrawDepositPasswordModule;
import com.eldatia.teacher.mvp.ui.activity.SetWithdrawDepositPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SetWithdrawDepositPasswordModule.class)
public interface SetWithdrawDepositPasswordComponent {
    void inject(SetWithdrawDepositPasswordActivity activity);
}
