/*
 * Declares a view and model for a withdrawal: withdraw takes a parameter map and returns a
 * BaseResponse with no payload type, and the view exposes only its Activity.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WithdrawDepositContract {
    interface View extends IView {

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResponse> withdraw(HashMap<String, Object> hashMap);
    }
}
