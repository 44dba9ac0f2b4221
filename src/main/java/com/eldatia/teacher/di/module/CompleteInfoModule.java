/*
 * Gives the complete-info screen two activity-scoped bindings: the stored View and the contract
 * Model backed by CompleteInfoModel.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.CompleteInfoContract;
import com.eldatia.teacher.mvp.model.CompleteInfoModel;

import dagger.Provides;

@dagger.Module
public class CompleteInfoModule {
    /**
     * The field is public, so code holding the module can change it, and the provider method
     * returns whatever value it holds at the time of the call.
     */
    public CompleteInfoContract.View view;

    /**
     * 构建CompleteInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public CompleteInfoModule(CompleteInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompleteInfoContract.View provideCompleteInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CompleteInfoContract.Model provideCompleteInfoModel(CompleteInfoModel model) {
        return model;
    }
}
