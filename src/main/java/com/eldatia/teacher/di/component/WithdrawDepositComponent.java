/*
 * Declares the activity-scoped component that injects WithdrawDepositActivity, using bindings from
 * WithdrawDepositModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.WithdrawDepositModule;
import com.eldatia.teacher.mvp.ui.activity.WithdrawDepositActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WithdrawDepositModule.class)
public interface WithdrawDepositComponent {
    void inject(WithdrawDepositActivity activity);
}
