/*
 * Declares a view and model for completing a profile: the model fetches the current UserInfo and
 * commits an edited one, each answered with a BaseResponse of UserInfo, while the view handles a
 * countdown, an avatar path, refreshed data and doNext.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

public interface CompleteInfoContract {
    interface View extends IView {
        Activity getActivity();
        void countDownStart(int seconds);

        void countDownFinish();

        void showAvatar(String sourcePath);

        void refreshView(UserInfo userInfo);


        void doNext();
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserInfo>> getUsetInfo();

        Observable<BaseResponse<UserInfo>> commit(UserInfo user);
    }
}
