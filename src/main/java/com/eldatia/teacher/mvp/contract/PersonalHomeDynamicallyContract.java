/*
 * Declares a view and model for a feed list on a personal home page. homeFeedsNewsList takes a
 * parameter map and emits a list of Feeds. praiseFire and praiseCancel each return a BaseResponse
 * without a payload type. The view exposes only its Activity and a LoadPageView.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface PersonalHomeDynamicallyContract {

    interface View extends IView {
        Activity getActivity();

        LoadPageView getLoadPageView();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<Feeds>>> homeFeedsNewsList(HashMap<String,Object> hashMap);

        Observable<BaseResponse> praiseFire(HashMap<String, Object> hashMap);

        Observable<BaseResponse> praiseCancel(HashMap<String, Object> hashMap);
    }

}
