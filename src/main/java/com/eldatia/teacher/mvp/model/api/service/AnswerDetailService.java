/*
 * Retrofit endpoint that posts a map of request fields as the body and returns a single Answer
 * wrapped in BaseResponse, sent on subscription.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnswerDetailService {
    @POST("answer/lib/detail")
    Observable<BaseResponse<Answer>> answerDetail(@Body HashMap<String, Object> map);
}
