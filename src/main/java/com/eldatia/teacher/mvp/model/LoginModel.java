/*
 * Collects the login screen's network calls: logging in, sending a verification code and checking
 * for an app upgrade, each taking a prebuilt okhttp RequestBody. Login and upgrade go through the
 * login service, while the verification code goes through the common service; all services come
 * from the repository manager inherited from BaseModel.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.LoginContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.api.service.LoginService;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> login( RequestBody body) {
        // The body is sent as already encoded, so the caller fixes its content and media type
        // before calling.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).login(body);
    }

    @Override
    public void bindWeChat() {

    }

    @Override
    public void bindQQ() {

    }

    @Override
    public Observable<BaseResponse> getVerifycode(RequestBody body) {
        // This call returns a raw BaseResponse, so only the envelope fields reach the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendVerifyCode(body);
    }

    @Override
    public Observable<BaseResponse> logout(RequestBody body) {
        return null;
    }

    @Override
    public Observable<BaseResponse<AppUpgrade>> appUpgrade(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).appUpgrade(body);
    }
}
