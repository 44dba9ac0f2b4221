/*
 * Declares the fragment-scoped component that injects PersonalHomeLikeFragment, using bindings
 * from PersonalHomeLikeModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.teacher.di.module.PersonalHomeLikeModule;
import com.eldatia.teacher.mvp.ui.fragment.PersonalHomeLikeFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonalHomeLikeModule.class)
public interface PersonalHomeLikeComponent {
    void inject(PersonalHomeLikeFragment fragment);
}
