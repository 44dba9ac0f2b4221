/*
 * Declares the view and model for the main tab screen. All four model calls take no arguments;
 * getKilled yields a BaseResponse with no payload type. The view's showUpgradePop accepts the same
 * AppUpgrade type that appUpgrade wraps.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.ConfigInfo;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

public interface MainTabContract {

    interface View extends IView {
        Activity getActivity();

        void showUpgradePop(AppUpgrade appUpgrade);
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserInfo>> getUsetInfo();

        Observable<BaseResponse<AppUpgrade>> appUpgrade();

        Observable<BaseResponse<ConfigInfo>> config();

        Observable<BaseResponse> getKilled();
    }

}
