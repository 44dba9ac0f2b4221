/*
 * Submits the completed teacher profile: the UserInfo object is the request body, and a UserInfo
 * comes back inside BaseResponse.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompleteInfoService {

    @POST("api/teacher/perfect")
    Observable<BaseResponse<UserInfo>> commit(@Body UserInfo userInfo);

}
