/*
 * Declares three Retrofit POST endpoints for login, upgrade checks and logout; each sends a
 * caller-built RequestBody unchanged and emits the parsed response envelope through an RxJava
 * Observable.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    @POST("api/user/login")
    Observable<BaseResponse<UserInfo>> login(@Body RequestBody body);

    @POST("market/upgrade")
    Observable<BaseResponse<AppUpgrade>> appUpgrade(@Body RequestBody body);

    /**
     * BaseResponse is used as a raw type here, so callers get no typed payload from logout.
     */
    @POST("api/teacher/logout")
    Observable<BaseResponse> logout(@Body RequestBody body);
}
