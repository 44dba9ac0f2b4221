/*
 * Gathers the network calls of an activity-scoped short-video screen: loading a Feeds list, praise
 * and collect on and off, follow and share. Every method passes the caller's map to the shared
 * CommonService taken from the repository manager and returns its Observable. The model keeps no
 * state and adds no logic of its own. The personal home models call several of the same service
 * methods, so a change to one of them reaches those screens as well.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.ShortVideoContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ShortVideoModel extends BaseModel implements ShortVideoContract.Model {

    @Inject
    public ShortVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Shares CommonService.homeFeedsLikeList with PersonalHomeLikeModel; only the parameter name
     * differs.
     */
    @Override
    public Observable<BaseResponse<List<Feeds>>> homeFeedsLikeList(HashMap<String, Object> commonParams) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homeFeedsLikeList(commonParams);
    }

    /**
     * Praise and collect each come as a pair of separate on and off requests; choosing which to
     * send from an item's current state is the caller's job.
     */
    @Override
    public Observable<BaseResponse> praiseFire(HashMap<String, Object> commonParams) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praiseFire(commonParams);
    }

    @Override
    public Observable<BaseResponse> praiseCancel(HashMap<String, Object> commonParams) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praiseCancel(commonParams);
    }

    @Override
    public Observable<BaseResponse> collectFire(HashMap<String, Object> commonParams) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).collectFire(commonParams);
    }

    @Override
    public Observable<BaseResponse> collectCancel(HashMap<String, Object> commonParams) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).collectCancel(commonParams);
    }

    @Override
    public Observable<BaseResponse> follow(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).follow(params);
    }

    /**
     * Unlike praise and collect, shareFire has no cancel counterpart in this model.
     */
    @Override
    public Observable<BaseResponse> shareFire(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareFire(params);
    }

}
