/*
 * Loads a list of answers by sending a typed AnswerFilterRequest, not a loose map, to the
 * answer-list Retrofit service obtained from the repository manager inherited from BaseModel.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.AnswerListContract;
import com.eldatia.teacher.mvp.model.api.service.AnswerListService;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.AnswerFilterRequest;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AnswerListModel extends BaseModel implements AnswerListContract.Model {

    @Inject
    public AnswerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Answer>>> answerList(AnswerFilterRequest body) {
        // The filter object is passed through untouched; the list arrives wrapped in a
        // BaseResponse, and Retrofit's RxJava adapter sends the request only once the returned
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(AnswerListService.class).answerList(body);
    }
}
