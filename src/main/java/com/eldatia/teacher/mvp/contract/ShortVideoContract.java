/*
 * Declares a view and model for a short-video feed. The model loads a list of Feeds from a
 * parameter map and offers follow, share, praise and collect actions, with praise and collect each
 * split into fire and cancel calls. Every action returns a BaseResponse without a payload type.
 * The view has boolean followSuccess and shareSuccess callbacks but none for praise or collect.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ShortVideoContract {

    interface View extends IView {
        Activity getActivity();

        void followSuccess(boolean followState);

        void shareSuccess(boolean flag);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<Feeds>>> homeFeedsLikeList(HashMap<String, Object> hashMap);

        Observable<BaseResponse> follow(HashMap<String, Object> hashMap);

        Observable<BaseResponse> shareFire(HashMap<String, Object> hashMap);

        Observable<BaseResponse> praiseFire(HashMap<String, Object> hashMap);

        Observable<BaseResponse> praiseCancel(HashMap<String, Object> hashMap);

        Observable<BaseResponse> collectFire(HashMap<String, Object> hashMap);

        Observable<BaseResponse> collectCancel(HashMap<String, Object> hashMap);
    }

}
