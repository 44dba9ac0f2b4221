/*
 * Renders filter options: each FilterItem's key becomes the text of tv_sort_filter, and its
 * isSelect flag sets that view's selected state.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.FilterItem;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public FilterAdapter(int layoutResId, @Nullable List<FilterItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_sort_filter, item.getKey());
        // Set on every bind, true or false, so a recycled row never keeps the selection of an
        // earlier item.
        helper.getView(R.id.tv_sort_filter).setSelected(item.isSelect());
    }
}
