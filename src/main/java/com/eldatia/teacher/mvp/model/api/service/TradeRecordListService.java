/*
 * Retrofit call that POSTs with no body or parameters and emits wrapped TradeRecord entries when
 * the Observable is subscribed.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.TradeRecord;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

public interface TradeRecordListService {

    @POST("teacher/mine/payorder/trade_list")
    Observable<BaseResponse<List<TradeRecord>>> tradeRecordList();
}
