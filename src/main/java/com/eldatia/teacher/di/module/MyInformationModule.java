/*
 * Dagger module that exposes a view handed in at construction and binds the MyInformationModel
 * implementation to the contract's Model interface, both marked @ActivityScope.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.MyInformationContract;
import com.eldatia.teacher.mvp.model.MyInformationModel;

import dagger.Provides;

@dagger.Module
public class MyInformationModule {
    private MyInformationContract.View view;

    /**
     * 构建MyInformationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MyInformationModule(MyInformationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyInformationContract.View provideMyInformationView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyInformationContract.Model provideMyInformationModel(MyInformationModel model) {
        return model;
    }
}
