/*
 * Declares the activity-scoped component that injects OrderListActivity, using bindings from
 * OrderListModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.OrderListModule;
import com.eldatia.teacher.mvp.ui.activity.OrderListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrderListComponent {
    void inject(OrderListActivity activity);
}
