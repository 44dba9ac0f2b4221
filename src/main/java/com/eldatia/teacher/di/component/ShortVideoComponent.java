/*
 * Declares the activity-scoped component that injects ShortVideoActivity, using bindings from
 * ShortVideoModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.ShortVideoModule;
import com.eldatia.teacher.mvp.ui.activity.ShortVideoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShortVideoModule.class)
public interface ShortVideoComponent {
    void inject(ShortVideoActivity activity);
}
