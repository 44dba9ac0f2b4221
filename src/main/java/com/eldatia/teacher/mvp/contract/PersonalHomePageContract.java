/*
 * Declares a view and model for the top of a personal home page with follow actions. homeFeedsPage
 * emits a BaseResponse wrapping a PersonalHome, which refreshViewTop accepts. follow and
 * followCancel return responses with no payload type, and the view has matching followSuccess and
 * followCanselSuccess callbacks, each taking a boolean.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.PersonalHome;
import com.eldatia.teacher.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface PersonalHomePageContract {

    interface View extends IView {
        Activity getActivity();

        LoadPageView getLoadPageView();

        void refreshViewTop(PersonalHome personalHomeEntry);

        void followSuccess(boolean followState);

        void followCanselSuccess(boolean unFollowState);
    }

    interface Model extends IModel {
        Observable<BaseResponse<PersonalHome>> homeFeedsPage(HashMap<String, Object> hashMap);

        Observable<BaseResponse> follow(HashMap<String, Object> hashMap);

        Observable<BaseResponse> followCancel(HashMap<String, Object> hashMap);
    }

}
