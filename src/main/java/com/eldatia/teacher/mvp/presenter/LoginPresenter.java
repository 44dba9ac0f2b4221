/*
 * Logs a user in by mobile number and code, requests verification codes, and runs a 60-second
 * resend countdown. Both requests put their fields into a JSON string and wrap it with
 * CommonUtils.getRequestBody. Each then runs the model call on the IO scheduler, delivers on the
 * main thread and is bound to the view's lifecycle, with errors going to the injected
 * mErrorHandler. A successful login stores the user info, starts an IM login with the returned
 * account and token, opens the next activity according to status and closes the view. onDestroy
 * cancels the timer.
 */
package com.eldatia.teacher.mvp.presenter;

import android.content.Intent;
import android.os.CountDownTimer;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.eldatia.teacher.mvp.contract.LoginContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.eldatia.teacher.mvp.ui.activity.SelectIdentityActivity;
import com.eldatia.teacher.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

import timber.log.Timber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Held so onDestroy can cancel it; it stays null until startCountDown runs.
     */
    CountDownTimer countDownTimer;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /******* 和服务器交互，请求网络相关的方法 *******/

    /**
     * 登录
     *
     * @param mobile    手机
     * @param phoneCode
     */
    public void requestUsers(String mobile, String phoneCode) {

        JSONObject jsonObject = new JSONObject();
        // A failure to add a field is only printed; the request is still sent with whatever the
        // JSON object holds.
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("phoneCode", phoneCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.login(CommonUtils.getRequestBody(jsonObject.toString())).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {

                        if (response != null) {
                            if (response.getSuccess()) {
                                mRootView.showMessage("登录成功！");

                                //保存用户信息
                                CommonUtils.setShareForEntry(mRootView.getActivity(), "userinfo", response.getData());
                                ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity()).extras().put("userinfo", response.getData());

                                //登录云信
                                //使用 IMToken
                                loginNIM(response.getData().getImAccount(), response.getData().getImToken());

                                // Status "0" opens SelectIdentityActivity; any other value,
                                // including null, opens MainTabActivity.
                                if ("0".equals(response.getData().status)) {//去选择身份
                                    ArmsUtils.startActivity(new Intent(mRootView.getActivity(), SelectIdentityActivity.class));
                                } else {//直接进入首页
                                    ArmsUtils.startActivity(new Intent(mRootView.getActivity(), MainTabActivity.class));
                                }
                                //关闭自己
                                mRootView.killMyself();


                            } else {
                                mRootView.showMessage(response.getMsg());
                            }
                        } else {
                            mRootView.showMessage("登录失败，请检查网络后重试！");
                        }
                        Timber.i("msg = " + response.getMsg());
                    }

                });
    }

    /**
     * 登录云信
     *
     * @param account 用户名
     * @param token   im token
     */
    private void loginNIM(String account, String token) {
        LoginInfo info = new LoginInfo(account, token);

        NIMClient.getService(AuthService.class).login(info)
                .setCallback(new RequestCallback() {

                    @Override
                    public void onSuccess(Object param) {
                        Timber.e("云信登录成功 onSuccess");
                    }

                    @Override
                    public void onFailed(int code) {
                        Timber.e("云信登录失败 onFailed = " + code);

                    }

                    @Override
                    public void onException(Throwable exception) {
                        Timber.e("云信登录异常 onException = " + exception.toString());
                    }
                });
    }


    /**
     * 获取验证码
     *
     * @param mobile   手机号
     * @param sendType
     */
    public void requestVerifyCode(String mobile, String sendType) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("sendType", sendType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.getVerifycode(CommonUtils.getRequestBody(jsonObject.toString())).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {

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

    /**
     * 验证码获取倒计时
     */
    public void startCountDown() {
        // Runs for 60 000 ms with a 1 000 ms tick; countDownStart receives whole seconds left, so
        // 45 003 ms gives 45.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {// 60s倒计时

            @Override
            public void onTick(long millisUntilFinished) {
                // The view is re-checked on each callback because the timer is not bound to the
                // view's lifecycle.
                if (LoginPresenter.this.mRootView != null) {
                    LoginPresenter.this.mRootView.countDownStart((int) millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (LoginPresenter.this.mRootView != null) {
                    LoginPresenter.this.mRootView.countDownFinish();
                }
            }

        }.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and onFinish once the presenter is destroyed; the null
        // check covers a presenter where startCountDown never ran.
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
