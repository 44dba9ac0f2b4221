/*
 * Saves edited personal information by sending a UserInfo to the common service's commit method,
 * the same call CompleteInfoModel uses.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.MyInformationContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyInformationModel extends BaseModel implements MyInformationContract.Model {

    @Inject
    public MyInformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> commit(UserInfo information) {
        // The response wraps a UserInfo, which callers receive through the returned Observable;
        // the model adds nothing to the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commit(information);
    }
}
