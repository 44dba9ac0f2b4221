/*
 * Shows each order's grade and subject, its status text and its order time, formatted as a date
 * string.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.OrderList;
import com.eldatia.teacher.utils.CommonUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {
    public OrderListAdapter(int layoutResId, @Nullable List<OrderList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {
        // Grade and subject are joined with no separator; the order time must be a numeric string,
        // or Long.parseLong throws NumberFormatException, which also happens when it is null.
        helper.setText(R.id.tv_grade, item.getGradeValue() + item.getSubjectValue())
                .setText(R.id.tv_order_state, item.getOrderStatusValue())
                .setText(R.id.tv_time_content, CommonUtils.getDateToString(Long.parseLong(item.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
    }
}
