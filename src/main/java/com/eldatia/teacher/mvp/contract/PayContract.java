/*
 * Declares a view and model for payment: pay takes a parameter map and emits a BaseResponse
 * wrapping a WXPayReq, and openWeiXin receives such a request on the view side.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.WXPayReq;

import io.reactivex.Observable;

import java.util.HashMap;

public interface PayContract {

    interface View extends IView {

        Activity getActivity();

        void openWeiXin(WXPayReq wxPayReq);
    }

    interface Model extends IModel {
        Observable<BaseResponse<WXPayReq>> pay(HashMap<String, Object> hashMap);
    }

}
