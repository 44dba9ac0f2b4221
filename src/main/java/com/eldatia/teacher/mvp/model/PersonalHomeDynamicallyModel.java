/*
 * Backs a fragment-scoped personal feed screen by fetching a list of Feeds entries and sending
 * praiseFire and praiseCancel requests. Each method passes the caller's map to a Retrofit service
 * taken from the repository manager. The list comes from a screen-specific service, while the two
 * praise calls go through the shared CommonService, the same methods ShortVideoModel uses.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.api.service.PersonalHomeDynamicallyService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 　* @Description: 个人动态的Model
 */
@FragmentScope
public class PersonalHomeDynamicallyModel extends BaseModel implements PersonalHomeDynamicallyContract.Model {

    @Inject
    public PersonalHomeDynamicallyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 　* @Description:获取动态列表
     */
    @Override
    public Observable<BaseResponse<List<Feeds>>> homeFeedsNewsList(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PersonalHomeDynamicallyService.class).homeFeedsNewsList(params);
    }

    /**
     * praiseFire and praiseCancel are separate requests with the same map shape; which one to send
     * for a given item is decided by the caller.
     */
    @Override
    public Observable<BaseResponse> praiseFire(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praiseFire(params);
    }

    @Override
    public Observable<BaseResponse> praiseCancel(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praiseCancel(params);
    }
}
