/*
 * Backs the profile-completion screen: commit sends the filled-in UserInfo and getUsetInfo reads
 * the current one, both through the common service taken from the repository manager.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.CompleteInfoContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CompleteInfoModel extends BaseModel implements CompleteInfoContract.Model {

    @Inject
    public CompleteInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> commit( UserInfo userInfo) {
        // The whole UserInfo object is sent as the request body, and the response is typed as
        // UserInfo too.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commit(userInfo);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUsetInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo();
    }
}
