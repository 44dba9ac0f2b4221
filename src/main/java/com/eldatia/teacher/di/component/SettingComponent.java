/*
 * Declares the activity-scoped component that injects SettingActivity, using bindings from
 * SettingModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.SettingModule;
import com.eldatia.teacher.mvp.ui.activity.SettingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
