package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.AnswerListModule;
import com.eldatia.teacher.mvp.ui.activity.AnswerListActivity;

import dagger.Component;

/**
 * Activity-scoped component for the answer list screen, built on AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AnswerListModule.class)
public interface AnswerListComponent {
    /**
     * Gives the activity its presenter, the shared answer list, its adapter and the error handler.
     */
    void inject(AnswerListActivity activity);
}
