/*
 * Requests a recharge payment: the map is posted as the body, and the reply carries a WXPayReq in
 * BaseResponse.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.WXPayReq;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayService {
    @POST("api/auth/recharge")
    Observable<BaseResponse<WXPayReq>> pay(@Body HashMap<String, Object> map);
}
