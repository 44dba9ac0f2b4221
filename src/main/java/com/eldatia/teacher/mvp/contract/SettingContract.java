/*
 * Declares a view and model for a settings screen: appUpgrade and logout take no arguments. The
 * first emits an AppUpgrade that showUpgradePop accepts, and the second a BaseResponse with no
 * payload type.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

public interface SettingContract {

    interface View extends IView {
        Activity getActivity();

        void logout();

        void showUpgradePop(AppUpgrade appUpgrade);
    }

    interface Model extends IModel {
        Observable<BaseResponse<AppUpgrade>> appUpgrade();

        Observable<BaseResponse> logout();
    }

}
