/*
 * Wraps an EldaTiaPopupWindow holding a divided list of strings that drops down from an anchor
 * view. The popup is built once in the constructor. A tap reports the string and position to the
 * RightMoreItemClickListener, then closes the popup.
 */
package com.eldatia.teacher.widget;

import android.app.Activity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.ui.adapter.RightMoreAdapter;

import java.util.List;

/**
 * desc : 右上角更多
 */

public class ToolbarRightMorePopup {
    private Activity mActivity;
    private EldaTiaPopupWindow morePopup;
    private List<String> mList;
    private View mAnchorView;
    /**
     * Read when the item is tapped, so it may be set after the constructor has built the popup.
     */
    private RightMoreItemClickListener mRightMoreItemClickListener;

    public ToolbarRightMorePopup(Activity activity, List<String> data, View view) {
        mActivity = activity;
        mList = data;
        mAnchorView = view;
        // Runs last because the builder reads mActivity and mList, which must be set first.
        morePopup = getToolbarRightMorePopupWindow();
    }

    public void show() {
        if (null != morePopup)
            morePopup.showAsDropDown(mAnchorView, 0, -20);
    }

    public void dismiss() {
        if (null != morePopup)
            morePopup.dismiss();
    }

    private EldaTiaPopupWindow getToolbarRightMorePopupWindow() {
        return EldaTiaPopupWindow.builder().contentView(EldaTiaPopupWindow.inflateView(mActivity, R.layout.pop_right_more))
                .customListener(view -> {
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_right_more);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    DividerItemDecoration decoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
                    decoration.setDrawable(mActivity.getResources().getDrawable(R.drawable.pop_list_divider));
                    recyclerView.addItemDecoration(decoration);
                    RightMoreAdapter adapter = new RightMoreAdapter(R.layout.item_right_more, mList);
                    adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
                        if (null != mRightMoreItemClickListener) {
                            // Uses the same mList the adapter shows, so index i matches the tapped
                            // row.
                            mRightMoreItemClickListener.rightMoreItemClick(mList.get(i), i);
                        }
                        // Dismisses even when no listener is set.
                        dismiss();
                    });
                    recyclerView.setAdapter(adapter);
                }).isHeightWrap(true).isWidthWrap(true).build();
    }

    public void setRightMoreItemClickListener(RightMoreItemClickListener rightMoreItemClickListener) {
        mRightMoreItemClickListener = rightMoreItemClickListener;
    }

    public interface RightMoreItemClickListener {
        void rightMoreItemClick(String text, int position);
    }
}
