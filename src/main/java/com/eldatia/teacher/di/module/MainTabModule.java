/*
 * Gives the main-tab screen two activity-scoped bindings: the View passed to the constructor, and
 * the contract Model backed by MainTabModel, which is returned exactly as Dagger builds it.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.MainTabContract;
import com.eldatia.teacher.mvp.model.MainTabModel;

import dagger.Provides;

@dagger.Module
public class MainTabModule {
    private MainTabContract.View view;

    /**
     * 构建MainTabModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public MainTabModule(MainTabContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainTabContract.View provideMainTabView() {
        // Returns the stored view as it is, null included.
        return this.view;
    }

    @ActivityScope
    @Provides
    MainTabContract.Model provideMainTabModel(MainTabModel model) {
        return model;
    }
}
