/*
 * Holds endpoints posted without body arguments: killed, which returns only the envelope; the
 * app-upgrade check, which returns AppUpgrade; and the global ConfigInfo.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.ConfigInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface MainTabService {

    @POST("api/teacher/killed")
    Observable<BaseResponse> killed();

    @POST("market/upgrade")
    Observable<BaseResponse<AppUpgrade>> appUpgrade();


    @POST("common/conf/global")
    Observable<BaseResponse<ConfigInfo>> config();

}
