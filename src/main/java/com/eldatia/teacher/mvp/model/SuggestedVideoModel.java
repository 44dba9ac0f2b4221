/*
 * Backs the suggested-video screen's model layer by turning each contract call into a Retrofit
 * request. The feed list goes through SuggestedVideoService, while the praise, collect, follow and
 * share actions go through CommonService. Every method fetches its service from the injected
 * repository manager and returns that service's Observable unchanged. The request is therefore
 * sent only when someone subscribes, and any error reaches that subscriber. The maps that callers
 * build become the request bodies as they are; this class adds no keys and checks none.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.SuggestedVideoContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.api.service.SuggestedVideoService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Bound to the fragment-level Dagger scope, so its lifetime follows the component that injects it.
 */
@FragmentScope
public class SuggestedVideoModel extends BaseModel implements SuggestedVideoContract.Model {

    @Inject
    public SuggestedVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Feeds>>> suggestedList(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(SuggestedVideoService.class).suggestedList(map);
    }

    @Override
    public Observable<BaseResponse> praiseFire(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praiseFire(map);
    }

    @Override
    public Observable<BaseResponse> praiseCancel(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praiseCancel(map);
    }

    @Override
    public Observable<BaseResponse> collectFire(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).collectFire(map);
    }

    @Override
    public Observable<BaseResponse> collectCancel(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).collectCancel(map);
    }
    @Override
    public Observable<BaseResponse> follow(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).follow(map);
    }

    @Override
    public Observable<BaseResponse> shareFire(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareFire(map);
    }
}
