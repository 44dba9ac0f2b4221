/*
 * Declares the fragment-scoped component that injects PersonalHomeDynamicallyFragment, using
 * bindings from PersonalHomeDynamicallyModule together with those exposed by the AppComponent
 * dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.teacher.di.module.PersonalHomeDynamicallyModule;
import com.eldatia.teacher.mvp.ui.fragment.PersonalHomeDynamicallyFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonalHomeDynamicallyModule.class)
public interface PersonalHomeDynamicallyComponent {
    void inject(PersonalHomeDynamicallyFragment fragment);
}
