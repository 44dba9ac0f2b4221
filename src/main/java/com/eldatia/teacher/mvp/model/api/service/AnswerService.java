/*
 * Fetches the top answer list: the map is posted as the request body, and the reply is a
 * BaseResponse holding a list of Answer.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnswerService {
    @POST("answer/lib/top_list")
    Observable<BaseResponse<List<Answer>>> answerTop(@Body HashMap<String, Object> map);
}
