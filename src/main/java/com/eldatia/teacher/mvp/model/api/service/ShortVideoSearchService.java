/*
 * Searches users for the short-video search screen by posting the map as the body and returning
 * ShortVideoSearchUser entries as a list inside BaseResponse.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShortVideoSearchService {
    @POST("interact/query/passport_list")
    Observable<BaseResponse<List<ShortVideoSearchUser>>> userList(@Body HashMap<String, Object> map);



}
