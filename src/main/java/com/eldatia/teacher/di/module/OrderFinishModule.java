/*
 * Dagger module that supplies the view passed to its constructor and binds OrderFinishModel to
 * OrderFinishContract.Model, both under @ActivityScope.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.OrderFinishContract;
import com.eldatia.teacher.mvp.model.OrderFinishModel;

import dagger.Provides;

@dagger.Module
public class OrderFinishModule {
    private OrderFinishContract.View view;

    /**
     * 构建OrderFinishModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public OrderFinishModule(OrderFinishContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderFinishContract.View provideOrderFinishView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    OrderFinishContract.Model provideOrderFinishModel(OrderFinishModel model) {
        return model;
    }
}
