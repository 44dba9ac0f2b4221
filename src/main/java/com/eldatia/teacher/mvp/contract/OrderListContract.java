/*
 * Declares a view and model for an order list: orderList takes a parameter map and emits a
 * BaseResponse wrapping a list of OrderList, and the view exposes a LoadPageView.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderList;
import com.eldatia.teacher.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface OrderListContract {

    interface View extends IView {
        Activity getActivity();

        LoadPageView getLoadViewPage();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<OrderList>>> orderList(HashMap<String,Object> hashMap);
    }

}
