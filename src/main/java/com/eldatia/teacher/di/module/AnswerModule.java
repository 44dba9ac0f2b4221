/*
 * Provides a fragment-scoped answer screen with the View given to the constructor and the contract
 * Model backed by AnswerModel, which Dagger builds and this module returns unchanged.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.teacher.mvp.contract.AnswerContract;
import com.eldatia.teacher.mvp.model.AnswerModel;

import dagger.Provides;

@dagger.Module
public class AnswerModule {
    private AnswerContract.View view;

    /**
     * 构建AnswerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public AnswerModule(AnswerContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AnswerContract.View provideAnswerView() {
        // Returns the constructor's view as it is, null included.
        return this.view;
    }

    @FragmentScope
    @Provides
    AnswerContract.Model provideAnswerModel(AnswerModel model) {
        return model;
    }
}
