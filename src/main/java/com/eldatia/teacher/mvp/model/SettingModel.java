/*
 * Provides the two network calls of an activity-scoped settings screen: an upgrade check that
 * returns an AppUpgrade payload and a logout request. Both calls take no parameters and go to
 * SettingService, which is taken from the repository manager each time.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.SettingContract;
import com.eldatia.teacher.mvp.model.api.service.SettingService;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * app是否需要更新
     */
    @Override
    public Observable<BaseResponse<AppUpgrade>> appUpgrade() {
        return mRepositoryManager.obtainRetrofitService(SettingService.class).appUpgrade();
    }

    /**
     * 退出登录
     */
    @Override
    public Observable<BaseResponse> logout() {
        // Logout returns an untyped BaseResponse and only issues the request; this method does
        // nothing else when the user logs out.
        return mRepositoryManager.obtainRetrofitService(SettingService.class).logout();
    }

}
