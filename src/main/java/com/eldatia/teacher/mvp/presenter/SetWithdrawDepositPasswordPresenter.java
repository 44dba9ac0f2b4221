/*
 * Drives the verification-code step of the withdrawal-password screen. requestVerifyCode sends the
 * mobile number and send type as a JSON request body through the model and shows the server's
 * message on the view. startCountDown runs a 60-second timer that ticks once a second and passes
 * the remaining seconds to the view. The request runs on the IO scheduler, delivers on the main
 * thread and is bound to the view's lifecycle. onDestroy cancels the most recent timer so it no
 * longer calls back.
 */
package com.eldatia.teacher.mvp.presenter;

import android.os.CountDownTimer;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.SetWithdrawDepositPasswordContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

@ActivityScope
public class SetWithdrawDepositPasswordPresenter extends BasePresenter<SetWithdrawDepositPasswordContract.Model, SetWithdrawDepositPasswordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Holds the timer last started by startCountDown so that onDestroy can cancel it, and stays
     * null until the first countdown.
     */
    CountDownTimer countDownTimer;

    @Inject
    public SetWithdrawDepositPasswordPresenter(SetWithdrawDepositPasswordContract.Model model, SetWithdrawDepositPasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 请求验证码
     *
     * @param mobile   手机号
     * @param sendType 发送类型
     */
    public void requestVerifyCode(String mobile, String sendType) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("mobile", mobile);
            jo.put("sendType", sendType);
        } catch (Exception e) {
            // A failed put is only printed, and the request is still sent with whatever keys were
            // already set.
            e.printStackTrace();
        }

        mModel.getVerifycode(CommonUtils.getRequestBody(jo.toString()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Success and failure both show the server's message, and only a null
                        // response gets the local network-failure text.
                        if (response != null) {
                            if (response.getSuccess()) {
                                mRootView.showMessage(response.getMsg());
                            } else {
                                mRootView.showMessage(response.getMsg());
                            }
                        } else {
                            mRootView.showMessage("验证码发送失败，请检查网络后重试！");
                        }
                    }
                });
    }

    public void startCountDown() {
        countDownTimer = new CountDownTimer(60000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The null check skips the callback when no view is attached.
                if (mRootView != null)
                    mRootView.countDownStart((int) millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                if (mRootView != null)
                    mRootView.countDownFinish();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because the screen can be destroyed without startCountDown ever
        // having run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
