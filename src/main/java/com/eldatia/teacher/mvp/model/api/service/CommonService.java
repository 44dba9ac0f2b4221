/*
 * Collects endpoints that several screens share: feed praise, collect, follow and share actions;
 * the praise-feed list; order detail and status; sending a verification code; and submitting and
 * fetching the teacher profile. Each method returns a Retrofit Observable that sends its POST when
 * subscribed.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.model.entry.OrderStatusInfo;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonService {

    @POST("feeds/action/praise_fire")
    Observable<BaseResponse> praiseFire(@Body HashMap<String, Object> map);

    @POST("feeds/action/praise_cancel")
    Observable<BaseResponse> praiseCancel(@Body HashMap<String, Object> map);

    @POST("feeds/action/collect_fire")
    Observable<BaseResponse> collectFire(@Body HashMap<String, Object> map);

    @POST("feeds/action/collect_cancel")
    Observable<BaseResponse> collectCancel(@Body HashMap<String, Object> map);

    @POST("feeds/home/feeds_praise_list")
    Observable<BaseResponse<List<Feeds>>> homeFeedsLikeList(@Body HashMap<String, Object> map);

    @POST("oms/order/detail")
    Observable<BaseResponse<OrderDetail>> getOrderDetail(@Body HashMap<String, Object> map);

    /**
     * Takes a prebuilt okhttp RequestBody, which Retrofit sends without conversion, unlike the map
     * bodies above, which go through the configured converter.
     */
    @POST("api/user/send-msg")
    Observable<BaseResponse> sendVerifyCode(@Body RequestBody body);

    @POST("api/teacher/perfect")
    Observable<BaseResponse<UserInfo>> commit(@Body UserInfo userInfo);
    /**
     * Takes no arguments, so the request carries no per-call fields.
     */
    @POST("api/teacher/get-info")
    Observable<BaseResponse<UserInfo>> getUserInfo();
    @POST("interact/action/follow_fire")
    Observable<BaseResponse> follow ( @Body HashMap<String, Object> map);
    @POST("feeds/action/share_fire")
    Observable<BaseResponse> shareFire (@Body HashMap<String, Object> map);


    /**
     * Unlike the other map endpoints, this map is typed String to String, so callers must put
     * every value in as a string.
     */
    @POST("oms/order/status")
    Observable<BaseResponse<OrderStatusInfo>> trackOrder(@Body HashMap<String, String> hashMap);
}
