/*
 * Forwards a withdrawal request to WithdrawDepositService through the injected repository manager
 * and returns the resulting Observable, which sends the request only once it is subscribed.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.WithdrawDepositContract;
import com.eldatia.teacher.mvp.model.api.service.WithdrawDepositService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class WithdrawDepositModel extends BaseModel implements WithdrawDepositContract.Model {

    @Inject
    public WithdrawDepositModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> withdraw(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(WithdrawDepositService.class).withdraw
                (params);
    }
}
