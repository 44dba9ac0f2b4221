/*
 * Drives a personal home page. It loads an author's header data and sends follow and unfollow
 * requests, passing each outcome to the view. Every request runs on the io scheduler, is handled
 * on the main thread and is bound to the view's lifecycle. The header load reports errors through
 * the view's load page. The follow calls report errors through the injected RxErrorHandler and
 * then tell the view the result was false.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.teacher.mvp.contract.PersonalHomePageContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.PersonalHome;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 个人主页
 *
 * ================================================
 */
@ActivityScope
public class PersonalHomePagePresenter extends BasePresenter<PersonalHomePageContract.Model, PersonalHomePageContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public PersonalHomePagePresenter(PersonalHomePageContract.Model model, PersonalHomePageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * doFinally hides the loading indicator on completion, error or disposal, so it is cleared
     * whatever the outcome. Only a reply with a true success flag updates the header; any other
     * reply leaves it unchanged.
     */
    public void requestHomeFeedsPage(String doctorId) {
        HashMap hashMap = new HashMap();
        hashMap.put("authorId", doctorId);
        mModel.homeFeedsPage(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<PersonalHome>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<PersonalHome> response) {
                        if (response.getSuccess()) {
                            mRootView.refreshViewTop(response.getData());
                        }
                    }
                });
    }


    /**
     * The view receives the reply's success flag. On a transport error it receives false, so the
     * follow control is always told a result.
     */
    public void reqestFollow(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mediumId", id);
        mModel.follow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.followSuccess(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler runs first, so the error is reported before the view is
                        // updated.
                        super.onError(t);
                        mRootView.followSuccess(false);
                    }


                });
    }

    /**
     * Same flow as reqestFollow, sent to followCancel, with results passed to followCanselSuccess.
     */
    public void reqestFollowCancle(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mediumId", id);
        mModel.followCancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.followCanselSuccess(response.getSuccess());
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.followCanselSuccess(false);
                    }
                });
    }
}
