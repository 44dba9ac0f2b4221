/*
 * Declares the activity-scoped component that injects PersonalHomePageActivity, using bindings
 * from PersonalHomePageModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.PersonalHomePageModule;
import com.eldatia.teacher.mvp.ui.activity.PersonalHomePageActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonalHomePageModule.class)
public interface PersonalHomePageComponent {
    void inject(PersonalHomePageActivity activity);
}
