/*
 * Component for the answer detail screen. It combines AppComponent's shared objects with
 * AnswerDetailModule's bindings to hand AnswerDetailActivity its presenter.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.AnswerDetailModule;
import com.eldatia.teacher.mvp.ui.activity.AnswerDetailActivity;

import dagger.Component;

/**
 * Activity-scoped component for the answer detail screen, built on AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AnswerDetailModule.class)
public interface AnswerDetailComponent {
    /**
     * Fills in the activity's presenter. Call it before the activity first uses mPresenter.
     */
    void inject(AnswerDetailActivity activity);
}
