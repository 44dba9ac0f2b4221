/*
 * Declares the activity-scoped component for LoginActitity and RegisterActivity. Both take
 * bindings from LoginModule and the AppComponent dependency, and the overloaded inject picks its
 * target by argument type.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.LoginModule;
import com.eldatia.teacher.mvp.ui.activity.LoginActitity;
import com.eldatia.teacher.mvp.ui.activity.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActitity activity);
    void inject(RegisterActivity activity);
}
