/*
 * Requests a verification code for an activity-scoped password-setup screen by passing a
 * caller-built RequestBody to sendVerifyCode on the shared CommonService. The response is an
 * untyped BaseResponse with no payload type.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.SetWithdrawDepositPasswordContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SetWithdrawDepositPasswordModel extends BaseModel implements SetWithdrawDepositPasswordContract.Model {

    @Inject
    public SetWithdrawDepositPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取验证码
     * @return
     */
    @Override
    public Observable<BaseResponse> getVerifycode(RequestBody requestBody) {
        // The contract method is named getVerifycode but the service call is sendVerifyCode, so
        // searches for one name will not find the other.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendVerifyCode(requestBody);
    }

}
