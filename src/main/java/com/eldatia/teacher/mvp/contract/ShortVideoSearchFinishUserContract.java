/*
 * Declares a view and model for a user list from a short-video search: userList takes a parameter
 * map and emits a BaseResponse wrapping a list of ShortVideoSearchUser, and the view exposes a
 * LoadPageView.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.teacher.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ShortVideoSearchFinishUserContract {

    interface View extends IView {
        Activity getActivity();

        LoadPageView getLoadPageView();

    }

    interface Model extends IModel {
        Observable<BaseResponse<List<ShortVideoSearchUser>>> userList(HashMap<String, Object> hashMap);

    }

}
