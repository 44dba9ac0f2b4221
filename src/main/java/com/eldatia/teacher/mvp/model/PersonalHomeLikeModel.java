/*
 * Loads a Feeds list for a fragment-scoped screen by passing the caller's map to homeFeedsLikeList
 * on the shared CommonService taken from the repository manager.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 　* @Description: 个人喜欢的Model
 */
@FragmentScope
public class PersonalHomeLikeModel extends BaseModel implements PersonalHomeLikeContract.Model {

    @Inject
    public PersonalHomeLikeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 　* @Description:获取喜欢列表
     */
    @Override
    public Observable<BaseResponse<List<Feeds>>> homeFeedsLikeList(HashMap<String, Object> params) {
        // ShortVideoModel calls this same CommonService method, so a change to its parameters or
        // response affects both screens.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homeFeedsLikeList(params);
    }
}
