/*
 * Loads the lecturer account for the account screen. The model's request runs on the io scheduler
 * and the result comes back on the main thread. Successful data goes to the view's refreshView, an
 * unsuccessful reply shows the server message, and failures go to the injected RxErrorHandler.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.MyAccountContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.LectureAccount;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyAccountPresenter extends BasePresenter<MyAccountContract.Model, MyAccountContract.View> {
    /**
     * Injected as a field after construction; getLectureAccount hands it to its subscriber, so it
     * must be set before that call.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public MyAccountPresenter(MyAccountContract.Model model, MyAccountContract.View rootView) {
        super(model, rootView);
    }

    public void getLectureAccount() {
        // doFinally hides the loading indicator on success, on error, or when the lifecycle
        // binding disposes the request.
        mModel.getLectureAccount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LectureAccount>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LectureAccount> response) {
                        if (response.getSuccess()) {
                            mRootView.refreshView(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
