/*
 * Fills each row of a list of Answer items with the item's file name, shown in tv_paper; the
 * caller passes the row layout, so that layout must contain tv_paper.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.Answer;

import java.util.List;

public class AnswerListAdapter extends BaseQuickAdapter<Answer, BaseViewHolder> {

    public AnswerListAdapter(int layoutResId, @Nullable List<Answer> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Answer item) {
       helper.setText(R.id.tv_paper,item.getFileName());
    }
}
