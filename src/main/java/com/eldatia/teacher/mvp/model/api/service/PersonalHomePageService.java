/*
 * Serves the personal home page. One call cancels a follow and returns only the envelope; the
 * other loads the page as a PersonalHome. Both post a map body.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.PersonalHome;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalHomePageService {
    @POST("interact/action/follow_cancel")
    Observable<BaseResponse> followCancel(@Body HashMap<String, Object> map);

    @POST("feeds/home/feeds_page")
    Observable<BaseResponse<PersonalHome>> homeFeedsPage(@Body HashMap<String, Object> map);

}
