/*
 * Fetches a LectureAccount inside BaseResponse from the mine/lecture_account path; the call takes
 * no arguments.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.LectureAccount;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface MyAccountService {
    @POST("teacher/mine/lecture_account")
    Observable<BaseResponse<LectureAccount>> getLectureAccount();
}
