/*
 * Supplies an activity-scoped component with the personal home page view handed to the constructor
 * and with the concrete PersonalHomePageModel under its contract Model interface. Unlike the
 * fragment modules, it provides no list or adapter.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.PersonalHomePageContract;
import com.eldatia.teacher.mvp.model.PersonalHomePageModel;

import dagger.Provides;

@dagger.Module
public class PersonalHomePageModule {
    private PersonalHomePageContract.View view;

    /**
     * 构建PersonalHomePageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PersonalHomePageModule(PersonalHomePageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonalHomePageContract.View providePersonalHomePageView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PersonalHomePageContract.Model providePersonalHomePageModel(PersonalHomePageModel model) {
        return model;
    }
}
