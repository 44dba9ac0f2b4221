/*
 * Submits and loads the user's profile and runs a 60-second countdown for the view. Both requests
 * run the model call on the IO scheduler, deliver on the main thread, bind to the view's lifecycle
 * and send errors to the injected mErrorHandler. A successful commit stores the returned UserInfo
 * under "userinfo" before moving the view on.
 */
package com.eldatia.teacher.mvp.presenter;

import android.os.CountDownTimer;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.CompleteInfoContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CompleteInfoPresenter extends BasePresenter<CompleteInfoContract.Model, CompleteInfoContract.View> {
    /**
     * Set by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    CountDownTimer countDownTimer;

    @Inject
    public CompleteInfoPresenter(CompleteInfoContract.Model model, CompleteInfoContract.View rootView) {
        super(model, rootView);
    }

    /******* 和服务器交互，请求网络相关的方法 *******/

    /**
     * 提交用户信息
     *
     * @param userInfo
     */
    public void requestCommit(UserInfo userInfo) {
        // A null userInfo returns without a request, showing no loading indicator and no message.
        if (userInfo == null) {
            return;
        }

        mModel.commit(userInfo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {

                        if (response != null) {
                            if (response.getSuccess()) {
                                mRootView.showMessage("信息提交成功！");
                                //保存用户信息
                                CommonUtils.setShareForEntry(mRootView.getActivity(), "userinfo", response.getData());
                                ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity()).extras().put("userinfo", response.getData());
                                //下一页
                                mRootView.doNext();
                            } else {
                                mRootView.showMessage(response.getMsg());
                            }
                        } else {
                            mRootView.showMessage("登录失败，请检查网络后重试！");
                        }
                    }

                });
    }

    /***
     * 获取用户信息
     */
    public void requestGetUserInfo() {

        // Uses the same pipeline as requestCommit but shows no loading indicator; a successful
        // response's data goes to refreshView.
        mModel.getUsetInfo().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {

                        if (response != null) {
                            if (response.getSuccess()) {
                                mRootView.refreshView(response.getData());
                            } else {
                                mRootView.showMessage(response.getMsg());
                            }
                        } else {
                            mRootView.showMessage("获取用户信息失败，请检查网络后重试！");
                        }
                    }

                });
    }

    /**
     * 验证码获取倒计时
     */
    public void startCountDown() {
        // Runs for 60 000 ms with a tick every 1 000 ms; each tick passes whole seconds left, so
        // 59 998 ms gives 59.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {// 60s倒计时

            @Override
            public void onTick(long millisUntilFinished) {
                // The view is checked on each callback because the timer runs on its own, outside
                // the lifecycle binding the requests use.
                if (CompleteInfoPresenter.this.mRootView != null) {
                    CompleteInfoPresenter.this.mRootView.countDownStart((int) millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (CompleteInfoPresenter.this.mRootView != null) {
                    CompleteInfoPresenter.this.mRootView.countDownFinish();
                }
            }

        }.start();
    }

}
