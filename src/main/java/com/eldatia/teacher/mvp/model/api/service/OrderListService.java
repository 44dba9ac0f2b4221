/*
 * Posts a map of request fields to the order-list path and returns a list of OrderList items in
 * BaseResponse; any paging values go in through the map.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderList;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderListService {
    @POST("teacher/mine/order_list")
    Observable<BaseResponse<List<OrderList>>> orderList(@Body HashMap<String, Object> map);
}
