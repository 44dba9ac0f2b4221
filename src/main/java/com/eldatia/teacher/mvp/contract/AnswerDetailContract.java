/*
 * Pairs a view and model for showing one answer: answerDetail takes a parameter map and emits a
 * BaseResponse wrapping a single Answer, which refreshView accepts for display.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

public interface AnswerDetailContract {

    interface View extends IView {
        Activity getActivity();

        void refreshView(Answer answer);
    }

    interface Model extends IModel {
        Observable<BaseResponse<Answer>> answerDetail(HashMap<String, Object> hashMap);
    }

}
