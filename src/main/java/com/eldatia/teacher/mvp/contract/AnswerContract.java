/*
 * Declares a view and model for a top-answers list: answerTop takes a parameter map and emits a
 * BaseResponse wrapping a list of Answer, which refreshTopAnswer accepts.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface AnswerContract {

    interface View extends IView {
        Activity getActivity();

        void refreshTopAnswer(List<Answer> answers);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<Answer>>> answerTop(HashMap<String, Object> hashMap);
    }

}
