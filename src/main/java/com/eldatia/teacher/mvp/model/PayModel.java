/*
 * Sends a payment request by handing the caller's parameter map to the pay method of the Retrofit
 * PayService taken from the injected repository manager. The Observable carries a WXPayReq payload
 * back to the subscriber.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.PayContract;
import com.eldatia.teacher.mvp.model.api.service.PayService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.WXPayReq;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class PayModel extends BaseModel implements PayContract.Model {
    @Inject
    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<WXPayReq>> pay(HashMap<String, Object> commonParams) {
        return mRepositoryManager.obtainRetrofitService(PayService.class).pay(commonParams);
    }
}
