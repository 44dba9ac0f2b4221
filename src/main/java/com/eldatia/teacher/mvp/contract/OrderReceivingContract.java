/*
 * Declares the view and model for an order-receiving screen. The model mixes three input types:
 * HashMap of String to String, HashMap of String to Object, and a prepared okhttp3 RequestBody, so
 * each caller must build the type its method declares. Most calls yield a BaseResponse with no
 * payload type. Only getOrderList, getUnfinishedOrderInfo, orderStatus, getOrderDetail,
 * checkOrderState and simulateOrder carry typed data.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.model.entry.OrderStatusInfo;
import com.eldatia.teacher.mvp.model.entry.SimulateOrderInfo;
import com.eldatia.teacher.mvp.model.entry.SimulationOrderStatus;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public interface OrderReceivingContract {

    interface View extends IView {
        Activity getActivity();

        /**
         * Takes a plain Object, so the contract fixes no payload type and an implementing view
         * must check the runtime type before using it.
         */
        void refreshView(Object object);

        /**
         * Receives a picture path together with a picture URL as two separate strings.
         */
        void uploadPic(String picPath, String picUrl);

        void hangUpCallback(boolean resultFlag);

        void calling();

        void orderCancel();

        /**
         * Takes the same SimulationOrderStatus type that checkOrderState wraps in its response.
         */
        void showOrderState(SimulationOrderStatus simulationOrderStatus);
    }

    interface Model extends IModel {
        Observable<BaseResponse> getReady(HashMap<String, String> hashMap);


        Observable<BaseResponse<List<OrderDetail>>> getOrderList(HashMap<String, Object> hashMap);

        Observable<BaseResponse<OrderDetail>> getUnfinishedOrderInfo(HashMap<String, String> hashMap);


        Observable<BaseResponse> orderAccept(HashMap<String, String> hashMap);


        Observable<BaseResponse<OrderStatusInfo>> orderStatus(HashMap<String, String> hashMap);

        Observable<BaseResponse> orderReject(HashMap<String, String> hashMap);


        Observable<BaseResponse<OrderDetail>> getOrderDetail(RequestBody requestBody);

        Observable<BaseResponse> getOff(HashMap<String, String> hashMap);

        Observable<BaseResponse> orderReceiving(RequestBody requestBody);

        Observable<BaseResponse> uploadPicStart(RequestBody requestBody);

        Observable<BaseResponse> uploadAnswer(HashMap<String, Object> hashMap);


        Observable<BaseResponse> talkHangUp(HashMap<String, Object> hashMap);

        Observable<BaseResponse> uploadRecord(RequestBody requestBody);

        Observable<BaseResponse> startRecord(RequestBody requestBody);

        Observable<BaseResponse> stopRecord(RequestBody requestBody);

        Observable<BaseResponse> uploadAnswerPicUrl(RequestBody requestBody);

        Observable<BaseResponse<SimulationOrderStatus>> checkOrderState(RequestBody requestBody);

        Observable<BaseResponse> orderClose(HashMap<String, Object> hashMap);

        Observable<BaseResponse<SimulateOrderInfo>> simulateOrder(RequestBody requestBody);
    }

}
