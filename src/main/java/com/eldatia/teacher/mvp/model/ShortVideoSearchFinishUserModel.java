/*
 * Fetches a list of ShortVideoSearchUser results for a fragment-scoped search screen by passing
 * the caller's map to userList on ShortVideoSearchService from the repository manager.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.teacher.mvp.model.api.service.ShortVideoSearchService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ShortVideoSearchFinishUserModel extends BaseModel implements ShortVideoSearchFinishUserContract.Model {

    @Inject
    public ShortVideoSearchFinishUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ShortVideoSearchUser>>> userList(HashMap<String, Object> params) {
        // Whatever keys the caller puts in the map are sent as is; nothing is checked or added
        // here, so an empty map is forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ShortVideoSearchService.class).userList(params);
    }

}
