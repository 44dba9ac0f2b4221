/*
 * Shows recharge packages as tappable text cells in a RecyclerView with its own adapter. setDatas
 * replaces the list and resets the choice to position 0. The adapter draws the cell at mChecked as
 * selected (cyan, white text) and the others grey. A tap stores the cell's position in mChecked,
 * rebinds every cell and reports the package's price and position to the listener.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.RechargeFixedPriceInfo;

import java.util.ArrayList;

/**
 * Single-choice grid of recharge packages (price over time); the first cell starts checked and a
 * tap checks another and reports its price and position.
 */
public class RadioButtonGridView extends RecyclerView {
    private ArrayList<RechargeFixedPriceInfo> mDatas = new ArrayList<>();
    /**
     * Index into mDatas; it stays 0 for an empty list, where no cell matches it.
     */
    private int mChecked;
    private OnCheckedListener mOnCheckedListener;

    public RadioButtonGridView(Context context) {
        this(context, null);
    }

    public RadioButtonGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PriceAdapter());
    }

    public void setDatas(ArrayList<RechargeFixedPriceInfo> datas) {
        // The list is kept by reference, so later changes the caller makes to it show up on the
        // next rebind.
        mDatas = datas;
        // Resets the choice to the first cell without calling the listener.
        mChecked = 0;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        mOnCheckedListener = listener;
    }

    public interface OnCheckedListener {
        void onChecked(String checkText, int position);
    }

    private class PriceAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            int space = ArmsUtils.dip2px(context, 6);
            // The vertical padding is twice the margin, for example 12dp above and below with 6dp
            // margins.
            cell.setPadding(0, space * 2, 0, space * 2);
            // Inside this RecyclerView subclass, LayoutParams means RecyclerView.LayoutParams,
            // which is the type the cells need.
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(space, space, space, space);
            cell.setLayoutParams(lp);
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView cell = (TextView) holder.itemView;
            RechargeFixedPriceInfo info = mDatas.get(position);
            boolean checked = position == mChecked;
            // Two lines: the price above the time.
            cell.setText(info.getPrice() + "\n" + info.getTime());
            // The selected state also lets any state-based drawables on the cell react.
            cell.setSelected(checked);
            cell.setTextColor(checked ? Color.WHITE : ArmsUtils.getColor(getContext(), R.color.title));
            cell.setBackgroundColor(checked ? ArmsUtils.getColor(getContext(), R.color.cyan) : 0xFFEEEEEE);
            cell.setOnClickListener(v -> {
                // Uses the holder's current adapter position rather than the captured position,
                // which can be out of date after the data changes.
                mChecked = holder.getAdapterPosition();
                // A full rebind is needed to clear the old selection and mark the new one.
                notifyDataSetChanged();
                if (mOnCheckedListener != null)
                    mOnCheckedListener.onChecked(info.getPrice(), mChecked);
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }
}
