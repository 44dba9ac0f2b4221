/*
 * Lists plain strings, each shown as the text of tv_right_more in the row layout the caller passes
 * in.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatia.teacher.R;

import java.util.List;

public class RightMoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RightMoreAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_right_more, item);
    }
}
