/*
 * Declares the activity-scoped component that injects MyAccountActivity, using bindings from
 * MyAccountModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.MyAccountModule;
import com.eldatia.teacher.mvp.ui.activity.MyAccountActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyAccountModule.class)
public interface MyAccountComponent {
    void inject(MyAccountActivity activity);
}
