/*
 * Declares the view and model for login. Unlike most contracts here, the network calls take a
 * prepared okhttp3 RequestBody rather than a parameter map, so each caller must build the body
 * before calling.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LoginContract {

    interface View extends IView {
        Activity getActivity();

        void countDownStart(int seconds);

        void countDownFinish();

        RxPermissions getRxPermissions();

    }

    interface Model extends IModel {
        Observable<BaseResponse> getVerifycode(RequestBody requestBody);

        Observable<BaseResponse<UserInfo>> login(RequestBody requestBody);

        Observable<BaseResponse<AppUpgrade>> appUpgrade(RequestBody requestBody);

        /**
         * bindWeChat and bindQQ return void, so unlike the other model calls they give no
         * Observable to subscribe to or chain.
         */
        void bindWeChat();

        void bindQQ();

        Observable<BaseResponse> logout(RequestBody requestBody);
    }

}
