/*
 * Has the same shape as the order-detail contract, for a finished-order screen: getOrderDetaile
 * takes a parameter map and emits a BaseResponse of OrderDetail, which refreshView accepts.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrderFinishContract {

    interface View extends IView {
        Activity getActivity();

        void refreshView(OrderDetail orderDetail);
    }

    interface Model extends IModel {
        Observable<BaseResponse<OrderDetail>> getOrderDetaile(HashMap<String, Object> hashMap);
    }

}
