/*
 * Handles two settings actions through the model. requestAppUpgrade asks for upgrade data and
 * either shows the upgrade pop-up or an up-to-date message. logout calls the server, and on
 * success tells the view to log out and then logs out of the NIM AuthService. Both calls run on
 * the IO scheduler, deliver on the main thread and are bound to the view's lifecycle. Stream
 * errors go to the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.eldatia.teacher.mvp.contract.SettingContract;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    public void requestAppUpgrade() {
        mModel.appUpgrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppUpgrade>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AppUpgrade> response) {
                        // A null response, a failed response and missing data all lead to the
                        // up-to-date message, so that text also appears when the check itself did
                        // not succeed.
                        if (response != null && response.getSuccess() && response.getData() != null) {
                            mRootView.showUpgradePop(response.getData());
                        } else {
                            mRootView.showMessage("已经是最新版本啦！");
                        }
                    }
                });
    }

    public void logout() {
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the view is updated before the IM session is ended. On
                        // failure the server's message goes only to the log, while the user sees
                        // fixed text.
                        if (response.getSuccess()) {
                            mRootView.logout();
                            NIMClient.getService(AuthService.class).logout();
                        } else {
                            mRootView.showMessage("登出失败，请稍后重试！");
                            Timber.e(response.getMsg());
                        }
                    }
                });
    }
}
