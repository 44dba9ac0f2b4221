/*
 * Declares the fragment-scoped component that injects ShortVideoSearchFinishUserFragment, using
 * bindings from ShortVideoSearchFinishUserModule together with those exposed by the AppComponent
 * dependency.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.teacher.di.module.ShortVideoSearchFinishUserModule;
import com.eldatia.teacher.mvp.ui.fragment.ShortVideoSearchFinishUserFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ShortVideoSearchFinishUserModule.class)
public interface ShortVideoSearchFinishUserComponent {
    void inject(ShortVideoSearchFinishUserFragment fragment);
}
