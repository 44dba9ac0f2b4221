/*
 * Sets up the answer-list screen with four activity-scoped bindings: the View passed to the
 * constructor, an empty answer list, an adapter built over that list with the item_answer_list
 * layout, and the contract Model backed by AnswerListModel.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.contract.AnswerListContract;
import com.eldatia.teacher.mvp.model.AnswerListModel;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.ui.adapter.AnswerListAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class AnswerListModule {
    private AnswerListContract.View view;

    /**
     * 构建AnswerListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public AnswerListModule(AnswerListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AnswerListContract.View provideAnswerListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<Answer> provideAnswerList() {
        // Because this binding is scoped, the adapter and anything else in the same component that
        // injects List<Answer> share this one list object.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    AnswerListAdapter provideAnswerListAdapter(List<Answer> list){
        return new AnswerListAdapter(R.layout.item_answer_list,list);
    }

    @ActivityScope
    @Provides
    AnswerListContract.Model provideAnswerListModel(AnswerListModel model) {
        return model;
    }


}
