/*
 * Posts a map of request fields to the teacher order-detail path and returns one OrderDetail
 * wrapped in BaseResponse, sent on subscription.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderDetailService {
    @POST("teacher/mine/order_detail")
    Observable<BaseResponse<OrderDetail>> orderDetail(@Body HashMap<String, Object> map);
}
