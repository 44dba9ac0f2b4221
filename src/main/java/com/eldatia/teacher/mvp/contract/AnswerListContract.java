/*
 * Declares a view and model for an Answer list filtered by an AnswerFilterRequest body. Unlike the
 * other answer contracts, the view has no refresh callback; a LoadPageView is the only
 * list-related member it offers.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.AnswerFilterRequest;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

public interface AnswerListContract {
    interface View extends IView {
        Activity getActivity();

        LoadPageView getLoadViewPage();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<Answer>>> answerList(AnswerFilterRequest requestBody);
    }

}
