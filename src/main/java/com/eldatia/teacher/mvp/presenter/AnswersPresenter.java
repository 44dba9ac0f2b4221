/*
 * Fetches the top answers for a fragment-scoped screen with an empty parameter map. The call runs
 * on the IO scheduler, its result comes back on the main thread, and the stream stops with the
 * view's lifecycle. A successful response with data is passed to the view. An unsuccessful or
 * null-data response is ignored without any message, and thrown errors go to the injected
 * RxErrorHandler.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.AnswerContract;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class AnswersPresenter extends BasePresenter<AnswerContract.Model, AnswerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AnswersPresenter(AnswerContract.Model model, AnswerContract.View rootView) {
        super(model, rootView);
    }

    public void requestAnswerTop() {
        // Left empty, because the request carries no parameters.
        HashMap<String, Object> params = new HashMap<>();
        mModel.answerTop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Answer>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Answer>> answerListBaseResponse) {
                        // An empty but non-null list still passes this check and reaches the view.
                        if (answerListBaseResponse.getSuccess() && answerListBaseResponse.getData() != null) {
                            mRootView.refreshTopAnswer(answerListBaseResponse.getData());
                        }
                    }
                });
    }
}
