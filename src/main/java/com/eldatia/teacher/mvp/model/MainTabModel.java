/*
 * Supplies the main tab screen with four parameterless requests: an app-upgrade check, the config
 * and the killed call from the main-tab service, plus the current user info from the common
 * service. Each method only picks a service from the repository manager and returns its
 * Observable, so call order and threading are left to the presenter.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.MainTabContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.api.service.MainTabService;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.ConfigInfo;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainTabModel extends BaseModel implements MainTabContract.Model {

    @Inject
    public MainTabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<AppUpgrade>> appUpgrade() {
        // Unlike LoginModel's upgrade check, this one sends no request body.
        return mRepositoryManager.obtainRetrofitService(MainTabService.class).appUpgrade();
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUsetInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo();
    }

    @Override
    public Observable<BaseResponse<ConfigInfo>> config() {
        return mRepositoryManager.obtainRetrofitService(MainTabService.class).config();

    }

    @Override
    public Observable<BaseResponse> getKilled() {
        // The killed call returns a raw BaseResponse with no typed payload, so only the envelope
        // is available to the caller.
        return mRepositoryManager.obtainRetrofitService(MainTabService.class).killed();
    }
}
