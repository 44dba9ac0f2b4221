/*
 * Component for the answer tab. It takes its shared objects from AppComponent and its screen
 * bindings from AnswerModule, and injection gives AnswerFragment its presenter.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.teacher.di.module.AnswerModule;
import com.eldatia.teacher.mvp.ui.fragment.AnswerFragment;

import dagger.Component;

/**
 * Fragment-scoped component for the answer tab, built on AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = AnswerModule.class)
public interface AnswerComponent {
    /**
     * Sets the fragment's presenter field. It must run before the fragment uses mPresenter.
     */
    void inject(AnswerFragment fragment);
}
