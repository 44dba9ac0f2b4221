/*
 * Gives the answer-detail screen two activity-scoped bindings: the View passed to the constructor,
 * and the contract Model backed by AnswerDetailModel.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.AnswerDetailContract;
import com.eldatia.teacher.mvp.model.AnswerDetailModel;

import dagger.Provides;

@dagger.Module
public class AnswerDetailModule {
    private AnswerDetailContract.View view;

    /**
     * 构建AnswerDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AnswerDetailModule(AnswerDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AnswerDetailContract.View provideAnswerDetailView() {
        // Returns whatever view the constructor received, null included; the factory then rejects
        // a null.
        return this.view;
    }

    @ActivityScope
    @Provides
    AnswerDetailContract.Model provideAnswerDetailModel(AnswerDetailModel model) {
        return model;
    }
}
