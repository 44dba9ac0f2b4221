/*
 * Settings endpoints posted without body arguments: logout, which returns only the envelope, and
 * the upgrade check, which returns AppUpgrade on the same path as MainTabService.appUpgrade.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface SettingService {
    @POST("api/teacher/logout")
    Observable<BaseResponse> logout( );

    @POST("market/upgrade")
    Observable<BaseResponse<AppUpgrade>> appUpgrade();

}
