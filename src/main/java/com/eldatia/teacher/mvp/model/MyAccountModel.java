/*
 * Loads the lecture account with a single parameterless request to the account service obtained
 * from the repository manager.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.MyAccountContract;
import com.eldatia.teacher.mvp.model.api.service.MyAccountService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.LectureAccount;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyAccountModel extends BaseModel implements MyAccountContract.Model {

    @Inject
    public MyAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<LectureAccount>> getLectureAccount() {
        // Nothing is cached here; every call returns a new Observable, so data is reloaded each
        // time it is subscribed.
        return mRepositoryManager.obtainRetrofitService(MyAccountService.class).getLectureAccount();
    }
}
