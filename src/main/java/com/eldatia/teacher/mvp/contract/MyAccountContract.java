/*
 * Declares a view and model for an account screen: getLectureAccount takes no arguments and emits
 * a BaseResponse wrapping a LectureAccount, which refreshView accepts.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.LectureAccount;

import io.reactivex.Observable;

public interface MyAccountContract {
    interface View extends IView {
        Activity getActivity();

        void refreshView(LectureAccount user);
    }

    interface Model extends IModel {
        Observable<BaseResponse<LectureAccount>> getLectureAccount();
    }
}
