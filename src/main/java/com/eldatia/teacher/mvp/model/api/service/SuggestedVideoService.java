/*
 * Retrofit call that POSTs a caller-built map to the suggested feeds endpoint and emits a wrapped
 * Feeds list once subscribed.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SuggestedVideoService {

    @POST("feeds/list/suggested")
    Observable<BaseResponse<List<Feeds>>> suggestedList(@Body HashMap<String, Object> dataMap);
}
