/*
 * Declares the order-taking endpoints: accepting or rejecting orders, getting ready or going off,
 * hanging up a talk, uploading answers, and listing, looking up and closing orders. A further set
 * under the sandbox/ prefix serves simulated orders. Each method returns a Retrofit Observable
 * that wraps BaseResponse and sends on subscription.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.model.entry.SimulateOrderInfo;
import com.eldatia.teacher.mvp.model.entry.SimulationOrderStatus;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderReceivingService {
    /**
     * These four take String-to-String maps, so every value must be put in as a string before the
     * call.
     */
    @POST("teacher/order/accept")
    Observable<BaseResponse> orderAccept(@Body HashMap<String, String> map);

    @POST("teacher/get_ready")
    Observable<BaseResponse> getReady(@Body HashMap<String, String> map);

    @POST("teacher/get_off")
    Observable<BaseResponse> getOff(@Body HashMap<String, String> map);

    @POST("teacher/order/reject")
    Observable<BaseResponse> orderReject(@Body HashMap<String, String> map);

    /**
     * Object-valued maps here let the body carry numbers or nested values.
     */
    @POST("teacher/talk/hangup")
    Observable<BaseResponse> talkHangUp(@Body HashMap<String, Object> map);

    @POST("teacher/upload/callback")
    Observable<BaseResponse> uploadAnswer(@Body HashMap<String, Object> map);

    @POST("oms/order/page_list")
    Observable<BaseResponse<List<OrderDetail>>> getOrderList(@Body HashMap<String, Object> map);

    @POST("oms/order/unfinished_lately")
    Observable<BaseResponse<OrderDetail>> getUnfinishedOrderInfo(@Body HashMap<String, String> map);

    @POST("oms/order/close")
    Observable<BaseResponse> orderClose(@Body HashMap<String, Object> map);

    /**
     * Uses the same detail path as CommonService.getOrderDetail, but takes a prebuilt RequestBody
     * that is sent without conversion.
     */
    @POST("oms/order/detail")
    Observable<BaseResponse<OrderDetail>> getOrderDetail(@Body RequestBody body);

    /**
     * Every sandbox call takes a raw RequestBody, so the caller builds and encodes each body
     * itself. Only checkOrderState and simulateOrder return a typed payload.
     */
    @POST("sandbox/teacher/talk/start")
    Observable<BaseResponse> startRecord(@Body RequestBody body);

    @POST("sandbox/teacher/upload/start")
    Observable<BaseResponse> uploadPicStart(@Body RequestBody body);

    @POST("sandbox/teacher/upload/callback")
    Observable<BaseResponse> uploadAnswerPicUrl(@Body RequestBody body);

    @POST("sandbox/teacher/order/pre_check")
    Observable<BaseResponse<SimulationOrderStatus>> checkOrderState(@Body RequestBody body);

    @POST("sandbox/teacher/talk/hangup")
    Observable<BaseResponse> stopRecord(@Body RequestBody body);

    @POST("sandbox/teacher/talk/upload_callback")
    Observable<BaseResponse> uploadRecord(@Body RequestBody body);

    @POST("sandbox/teacher/order/accept")
    Observable<BaseResponse> orderReceiving(@Body RequestBody body);

    @POST("sandbox/teacher/order/create")
    Observable<BaseResponse<SimulateOrderInfo>> simulateOrder(@Body RequestBody body);

}
