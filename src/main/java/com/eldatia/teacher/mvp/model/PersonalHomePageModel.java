/*
 * Serves an activity-scoped personal home page. homeFeedsPage returns a PersonalHome payload, and
 * the other two methods send follow and followCancel requests. Each method forwards the caller's
 * map unchanged to a Retrofit service from the repository manager.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.PersonalHomePageContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.api.service.PersonalHomePageService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.PersonalHome;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class PersonalHomePageModel extends BaseModel implements PersonalHomePageContract.Model {

    @Inject
    public PersonalHomePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PersonalHome>> homeFeedsPage(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PersonalHomePageService.class).homeFeedsPage(params);
    }

    @Override
    public Observable<BaseResponse> follow(HashMap<String, Object> params) {
        // follow goes through CommonService while followCancel below uses PersonalHomePageService,
        // so the two halves of the toggle live in different service interfaces; ShortVideoModel
        // also calls CommonService.follow.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).follow(params);
    }

    @Override
    public Observable<BaseResponse> followCancel(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PersonalHomePageService.class).followCancel(params);
    }

}
