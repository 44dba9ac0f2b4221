/*
 * Shows a single-choice filter list as a dropdown under an anchor view, with a cover area below
 * it. The constructor builds the popup at once from pop_sort_filter, and show and dismiss only act
 * on that built window. The item list passed in is shared with the adapter and updated in place,
 * so selection flags end up in the caller's own list. Both listeners are called without null
 * checks, so they must be set before the user taps an item or the cover.
 */
package com.eldatia.teacher.widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.FilterItem;
import com.eldatia.teacher.mvp.ui.adapter.FilterAdapter;

import java.util.List;

public class FilterPopup {

    private Activity mActivity;
    private View mAnchorView;
    private List<FilterItem> mList;
    private CoverListener mCoverListener;
    private FilterItemClickListener mFilterItemClickListener;

    /**
     * Built once in the constructor and reused for every show, so the list's selection state
     * persists between openings.
     */
    private EldaTiaPopupWindow sortFilterPopupWindow;

    public FilterPopup(Activity activity, View anchorView, List<FilterItem> list) {
        mActivity = activity;
        mAnchorView = anchorView;
        mList = list;

        sortFilterPopupWindow = getSortFilterPopupWindow();
    }

    public void show() {
        if (sortFilterPopupWindow != null) {
            sortFilterPopupWindow.showAsDropDown(mAnchorView);
        }
    }

    public void dismiss() {
        if (sortFilterPopupWindow != null) {
            sortFilterPopupWindow.dismiss();
        }
    }

    private EldaTiaPopupWindow getSortFilterPopupWindow () {
        return EldaTiaPopupWindow.builder()
                .contentView(EldaTiaPopupWindow.inflateView(mActivity, R.layout.pop_sort_filter))
                .customListener(contentView -> {
                    LinearLayout coverLl = contentView.findViewById(R.id.ll_cover);
                    ViewGroup.LayoutParams coverLp = coverLl.getLayoutParams();
                    // Sizes the cover to the screen height minus the status bar height, so it
                    // covers the screen below that bar.
                    coverLp.height = (int) DeviceUtils.getScreenHeight(mActivity) - DeviceUtils.getStatusBarHeight(mActivity);
                    coverLl.setLayoutParams(coverLp);
                    coverLl.setOnClickListener(view -> mCoverListener.coverClick());

                    RecyclerView recyclerView = contentView.findViewById(R.id.rv_sort);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    FilterAdapter adapter = new FilterAdapter(R.layout.item_sort_filter, mList);
                    // Keeps exactly one item selected: all flags are cleared, position i is set,
                    // the list is redrawn, the listener gets the whole list with the position, and
                    // the popup closes.
                    adapter.setOnItemClickListener((adapter1, view, i) -> {
                        for (FilterItem item : mList) {
                            item.setSelect(false);
                        }
                        mList.get(i).setSelect(true);
                        adapter.notifyDataSetChanged();
                        mFilterItemClickListener.filterItemClick(mList, i);
                        sortFilterPopupWindow.dismiss();
                    });
                    recyclerView.setAdapter(adapter);
                })
                .isFocus(false)
                .isHeightWrap(true)
                .isOutsideTouch(false)
                .build();
    }

    public void setCoverListener(CoverListener coverListener) {
        this.mCoverListener = coverListener;
    }

    public void setFilterItemClickListener(FilterItemClickListener filterItemClickListener) {
        mFilterItemClickListener = filterItemClickListener;
    }

    public interface FilterItemClickListener {
        void filterItemClick(List<FilterItem> itemList, int position);
    }

    public interface CoverListener {
        void coverClick();
    }
}
