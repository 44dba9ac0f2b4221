/*
 * Declares the fragment-scoped component that injects SuggestedVideoFragment, using bindings from
 * SuggestedVideoModule together with those exposed by the AppComponent dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.teacher.di.module.SuggestedVideoModule;
import com.eldatia.teacher.mvp.ui.fragment.SuggestedVideoFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SuggestedVideoModule.class)
public interface SuggestedVideoComponent {
    void inject(SuggestedVideoFragment fragment);
}
