/*
 * Loads one answer's detail for an activity-scoped screen. The model call runs on the IO scheduler
 * and its result comes back on the Android main thread, and the stream is bound to the view's
 * lifecycle so it stops when the view goes away. A response is shown only if it succeeded and
 * carries a non-empty url list; otherwise the view gets a network error message. Thrown errors go
 * to the injected RxErrorHandler.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.contract.AnswerDetailContract;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AnswerDetailPresenter extends BasePresenter<AnswerDetailContract.Model, AnswerDetailContract.View> {
    /**
     * Set by field injection after construction; it must be in place before requestAnswerDetail
     * subscribes, because the subscriber is built with it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AnswerDetailPresenter(AnswerDetailContract.Model model, AnswerDetailContract.View rootView) {
        super(model, rootView);
    }

    public void requestAnswerDetail(int fileId) {
        HashMap<String, Object> params = new HashMap<>();
        // Sent under the key fileId as the only request parameter.
        params.put("fileId", fileId);
        mModel.answerDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Answer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Answer> answerBaseResponse) {
                        // The checks run in order, so each getData() dereference is guarded; a
                        // successful response with an empty url list still falls through to the
                        // error message.
                        if (answerBaseResponse.getSuccess() &&
                                answerBaseResponse.getData() != null &&
                                answerBaseResponse.getData().getUrlList() != null &&
                                answerBaseResponse.getData().getUrlList().size() > 0) {
                            mRootView.refreshView(answerBaseResponse.getData());
                        } else {
                            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.networt_error));
                        }
                    }
                });
    }
}
