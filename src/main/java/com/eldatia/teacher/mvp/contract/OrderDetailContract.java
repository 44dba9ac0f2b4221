/*
 * Pairs a view and model for one order's details: orderDetail takes a parameter map and emits a
 * BaseResponse wrapping an OrderDetail, which refreshView accepts for display.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrderDetailContract {

    interface View extends IView {
        Activity getActivity();

        void refreshView(OrderDetail orderDetail);
    }

    interface Model extends IModel {
        Observable<BaseResponse<OrderDetail>> orderDetail(HashMap<String, Object> hashMap);
    }

}
