/*
 * Fetches the detail of one answer: the presenter's key/value body is handed unchanged to the
 * answer-detail Retrofit service, which is looked up through the repository manager that BaseModel
 * keeps as mRepositoryManager.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.AnswerDetailContract;
import com.eldatia.teacher.mvp.model.api.service.AnswerDetailService;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class AnswerDetailModel extends BaseModel implements AnswerDetailContract.Model {

    /**
     * The activity scope ties an instance to the activity-level component that injects it, while
     * the injected repository manager supplies every request this model makes.
     */
    @Inject
    public AnswerDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Answer>> answerDetail(HashMap<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(AnswerDetailService.class).answerDetail(body);
    }
}
