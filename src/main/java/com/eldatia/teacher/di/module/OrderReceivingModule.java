/*
 * Dagger module that returns the view given at construction and binds OrderReceivingModel to
 * OrderReceivingContract.Model, both under @ActivityScope.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.OrderReceivingContract;
import com.eldatia.teacher.mvp.model.OrderReceivingModel;

import dagger.Provides;

@dagger.Module
public class OrderReceivingModule {
    /**
     * Public, so it can be read or reassigned from outside; provideOrderReceivingView returns
     * whatever it holds at the moment it is called.
     */
    public OrderReceivingContract.View view;

    /**
     * 构建OrderReceivingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public OrderReceivingModule(OrderReceivingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderReceivingContract.View provideOrderReceivingView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    OrderReceivingContract.Model provideOrderReceivingModel(OrderReceivingModel model) {
        return model;
    }
}
