/*
 * Runs the main tab screen's background requests: checking for an app upgrade, loading the user
 * profile, reading configuration, and reporting a killed session. Each method gets an Observable
 * from the model, runs the call on the io scheduler, delivers the result on the Android main
 * thread, and routes failures to the injected RxErrorHandler. Results go to the view, or are
 * stored in shared preferences and in the app component's extras map.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.MainTabContract;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.ConfigInfo;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class MainTabPresenter extends BasePresenter<MainTabContract.Model, MainTabContract.View> {
/**
 * Set by field injection after construction, so it is null inside the constructor and may only be
 * used once injection has finished.
 */
@Inject
RxErrorHandler mErrorHandler;
@Inject
public MainTabPresenter(MainTabContract.Model model, MainTabContract.View rootView) {
    super(model, rootView);
}

/**
 * type decides how a no-upgrade reply is reported: only "check" shows a message, so any other
 * value stays silent when there is nothing to install.
 */
public void requestAppUpgrade(String type) {
    mModel.appUpgrade().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
            .subscribe(new ErrorHandleSubscriber<BaseResponse<AppUpgrade>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<AppUpgrade> response) {
                    // The upgrade popup needs all three conditions: a non-null response, a success
                    // flag and non-null data; for example, a successful reply with null data falls
                    // through to the type check.
                    if (response != null && response.getSuccess() && response.getData() != null) {
                        mRootView.showUpgradePop(response.getData());
                    } else if ("check".equals(type)) {
                        mRootView.showMessage("已经是最新版本啦！");
                    }
                }
            });
}

public void requestGetUserInfo() {
    mModel.getUsetInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<UserInfo> response) {
                    if (response != null) {
                        if (response.getSuccess()) {
                            // The profile is written both to persisted shared storage and to the
                            // in-memory extras map under the same "userinfo" key, so later reads
                            // from either source see the same data.
                            CommonUtils.setShareForEntry(mRootView.getActivity(), "userinfo", response.getData());
                            ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity()).extras().put("userinfo", response.getData());

                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    } else {
                        // A null response gets a fixed network notice, while an unsuccessful one
                        // shows the server's own message.
                        mRootView.showMessage("获取用户信息失败，请检查网络后重试！");
                    }
                }
            });
}

public void getConfigInfo() {
    ((MainTabContract.Model) mModel).config().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ConfigInfo>>(this.mErrorHandler) {
        @Override
        public void onNext(BaseResponse<ConfigInfo> response) {
            if (response.getSuccess()) {
                // Only the income rule field of the config is kept, stored in the "config" store
                // under the key "incomeRule"; an unsuccessful reply is only logged and never shown
                // to the user.
                CommonUtils.setStringForShare(mRootView.getActivity(), "config", "incomeRule", response.getData().getFinanceTeacherIncomeRule());
            } else {
                Timber.e(response.getMsg());
            }
        }
    });
}

    /**
     * 上传课堂自杀
     */
    public void requestKilled() {
        // The response body is ignored; only failures do anything, through the error handler.
        mModel.getKilled().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
    }

@Override
public void onDestroy() {
    super.onDestroy();
}
}
