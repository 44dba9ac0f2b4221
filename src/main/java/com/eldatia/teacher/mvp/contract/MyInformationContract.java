/*
 * Declares a view and model for editing profile information: commit sends a UserInfo and emits a
 * BaseResponse wrapping a UserInfo, and the view can show an avatar from a source path.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

public interface MyInformationContract {
    interface View extends IView {
        Activity getActivity();

        void showAvatar(String sourcePath);
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserInfo>> commit(UserInfo user);
    }
}
