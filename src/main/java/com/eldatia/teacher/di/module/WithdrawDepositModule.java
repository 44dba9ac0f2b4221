/*
 * Holds the withdraw deposit screen's view and provides it, plus the WithdrawDepositModel exposed
 * as its contract, within the activity scope. Both bindings are scoped, so each activity component
 * reuses one view and one model. The view is whatever the constructor received, including null.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.WithdrawDepositContract;
import com.eldatia.teacher.mvp.model.WithdrawDepositModel;

import dagger.Provides;

@dagger.Module
public class WithdrawDepositModule {
    private WithdrawDepositContract.View view;

    /**
     * 构建WithdrawDepositModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public WithdrawDepositModule(WithdrawDepositContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WithdrawDepositContract.View provideWithdrawDepositView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    WithdrawDepositContract.Model provideWithdrawDepositModel(WithdrawDepositModel model) {
        return model;
    }
}
