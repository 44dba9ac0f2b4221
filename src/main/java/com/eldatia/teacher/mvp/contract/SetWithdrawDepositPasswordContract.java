/*
 * Declares a view and model for setting a withdrawal password: getVerifycode takes a prepared
 * RequestBody and returns a BaseResponse with no payload type, and the view provides countdown
 * start and finish.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SetWithdrawDepositPasswordContract {
    interface View extends IView {
        Activity getActivity();
        void countDownStart(int seconds);

        void countDownFinish();
    }

    interface Model extends IModel {
        Observable<BaseResponse> getVerifycode(RequestBody requestBody);
    }
}
