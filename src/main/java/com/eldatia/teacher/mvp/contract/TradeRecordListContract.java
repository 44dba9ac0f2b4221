/*
 * Declares a view and model for a trade record list: tradeRecordList takes no arguments, so it
 * passes no page or filter, and emits a BaseResponse wrapping a list of TradeRecord.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.TradeRecord;
import com.eldatia.teacher.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

public interface TradeRecordListContract {
    interface View extends IView {

        LoadPageView getLoadViewPage();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<TradeRecord>>> tradeRecordList();
    }
}
