/*
 * Provides the account screen's view, as given to the constructor, and the injected MyAccountModel
 * as its contract model; both bindings are activity-scoped, so one graph holds one of each.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.MyAccountContract;
import com.eldatia.teacher.mvp.model.MyAccountModel;

import dagger.Provides;

@dagger.Module
public class MyAccountModule {
    private MyAccountContract.View view;

    /**
     * 构建MyAccountModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyAccountModule(MyAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyAccountContract.View provideMyAccountView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyAccountContract.Model provideMyAccountModel(MyAccountModel model) {
        return model;
    }
}
