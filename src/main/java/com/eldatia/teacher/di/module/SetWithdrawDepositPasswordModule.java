/*
 * Gives an activity-scoped component the withdrawal password screen's view, as passed to the
 * constructor. It also supplies the concrete SetWithdrawDepositPasswordModel, exposed as the
 * contract Model, so a presenter depends only on the interfaces.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.SetWithdrawDepositPasswordContract;
import com.eldatia.teacher.mvp.model.SetWithdrawDepositPasswordModel;

import dagger.Provides;

@dagger.Module
public class SetWithdrawDepositPasswordModule {
    private SetWithdrawDepositPasswordContract.View view;

    /**
     * 构建SetWithdrawDepositPasswordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SetWithdrawDepositPasswordModule(SetWithdrawDepositPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SetWithdrawDepositPasswordContract.View provideSetWithdrawDepositPasswordView() {
        return this.view;
    }


    /**
     * Returns the injected model unchanged; this method only narrows its visible type to the
     * contract interface.
     */
    @ActivityScope
    @Provides
    SetWithdrawDepositPasswordContract.Model provideSetWithdrawDepositPasswordModel(SetWithdrawDepositPasswordModel model) {
        return model;
    }
}
