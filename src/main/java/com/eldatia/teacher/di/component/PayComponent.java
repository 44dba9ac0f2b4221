/*
 * Declares the activity-scoped component that injects RechargeActivity, using bindings from
 * PayModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.PayModule;
import com.eldatia.teacher.mvp.ui.activity.RechargeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayModule.class)
public interface PayComponent {
    void inject(RechargeActivity activity);
}
