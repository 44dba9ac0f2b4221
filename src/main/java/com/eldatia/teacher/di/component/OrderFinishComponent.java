/*
 * Declares the activity-scoped component that injects OrderFinishActivity, using bindings from
 * OrderFinishModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.OrderFinishModule;
import com.eldatia.teacher.mvp.ui.activity.OrderFinishActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderFinishModule.class)
public interface OrderFinishComponent {
    void inject(OrderFinishActivity activity);
}
