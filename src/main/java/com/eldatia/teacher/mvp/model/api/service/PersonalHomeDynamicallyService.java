/*
 * Loads the feeds-news list for a personal home page by posting the map as the body; the Feeds
 * come back as a list inside BaseResponse.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalHomeDynamicallyService {

    @POST("feeds/home/feeds_news_list")
    Observable<BaseResponse<List<Feeds>>> homeFeedsNewsList(@Body HashMap<String, Object> map);
}
