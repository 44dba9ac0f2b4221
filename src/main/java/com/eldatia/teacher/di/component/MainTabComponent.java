/*
 * Declares the activity-scoped component that injects MainTabActivity, using bindings from
 * MainTabModule plus what the AppComponent dependency exposes.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.MainTabModule;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainTabModule.class)
public interface MainTabComponent {
    void inject(MainTabActivity activity);
}
