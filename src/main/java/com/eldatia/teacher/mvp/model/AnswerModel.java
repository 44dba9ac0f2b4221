/*
 * Requests the top answers for a fragment, forwarding a key/value body to the answer service from
 * the repository manager; the fragment scope ties an instance to the fragment-level component that
 * injects it.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.AnswerContract;
import com.eldatia.teacher.mvp.model.api.service.AnswerService;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class AnswerModel extends BaseModel implements AnswerContract.Model {

    @Inject
    public AnswerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Answer>>> answerTop(HashMap<String, Object> body) {
        // The service is looked up on every call rather than held in a field, and the map is sent
        // exactly as the caller built it.
        return mRepositoryManager.obtainRetrofitService(AnswerService.class).answerTop(body);
    }
}
