/*
 * Declares the activity-scoped component that injects MyInformationActivity, using bindings from
 * MyInformationModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.MyInformationModule;
import com.eldatia.teacher.mvp.ui.activity.MyInformationActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyInformationModule.class)
public interface MyInformationComponent {
    void inject(MyInformationActivity activity);
}
