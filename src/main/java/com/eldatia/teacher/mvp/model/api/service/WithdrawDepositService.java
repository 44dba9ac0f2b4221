/*
 * Retrofit call that POSTs a caller-built map to the withdraw endpoint and emits an untyped
 * BaseResponse once subscribed.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WithdrawDepositService {

    @POST("api/auth/teacher/withdraw")
    Observable<BaseResponse> withdraw(@Body HashMap<String, Object> dataMap);

}
