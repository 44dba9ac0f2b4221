/*
 * Declares the activity-scoped component that injects UserActivity, using bindings from UserModule
 * together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.UserModule;
import com.eldatia.teacher.mvp.ui.activity.UserActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(UserActivity activity);
}
