/*
 * Searches answers by posting an AnswerFilterRequest, which Retrofit's configured converter
 * serializes as the body, and returns the matching list of Answer inside BaseResponse.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.AnswerFilterRequest;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnswerListService {
    @POST("answer/lib/search_list")
    Observable<BaseResponse<List<Answer>>> answerList(@Body AnswerFilterRequest map);
}
