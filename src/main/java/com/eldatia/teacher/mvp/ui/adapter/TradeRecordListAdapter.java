/*
 * Fills each trade record row with its formatted creation time, a type text, and the traded amount
 * shown as a positive figure.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.TradeRecord;
import com.eldatia.teacher.utils.CommonUtils;

import java.util.List;

public class TradeRecordListAdapter extends BaseQuickAdapter<TradeRecord,BaseViewHolder> {

    public TradeRecordListAdapter(int layoutResId, @Nullable List<TradeRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeRecord item) {
        // The type text joins the channel and operation values with no separator. The amount is
        // divided by 100 before CommonUtils.formatNumber, so a trade amount of 1250 becomes 12.5
        // and is shown with a leading plus.
        helper.setText(R.id.tv_time, CommonUtils.getDateToString(Long.valueOf(item.getCreateTime()),"yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_type,item.getTradeChannelValue()+item.getTradeOperateValue())
                .setText(R.id.tv_price,"+"+CommonUtils.formatNumber(Double.valueOf(item.getTradeAmount())/ 100.00,1));
    }
}
