/*
 * Shows a string list in a popup that slides down from above and slides back up on dismiss. A tap
 * reports the position and string to the OnSlectListener and closes the popup.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.ui.adapter.SelectListAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择列表弹窗
 */

public class SelectListPopup extends BasePopupWindow {
    private List<String> list;
    private OnSlectListener mOnSlectListener;

    public SelectListPopup(Context context, List<String> list) {
        super(context);
        this.list = list;
        // This lookup comes after super(context), which must already have built the view returned
        // by onCreateContentView.
        RecyclerView rvSelectList = (RecyclerView) findViewById(R.id.rv_select_list);
        SelectListAdapter adapter = new SelectListAdapter(R.layout.item_select_list, list);
        // With no listener set, a tap still dismisses the popup.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (mOnSlectListener != null)
                mOnSlectListener.select(position, list.get(position));
            dismiss();
        });
        rvSelectList.setLayoutManager(new LinearLayoutManager(context));
        rvSelectList.setAdapter(adapter);

        setBackgroundColor(ArmsUtils.getColor(context, R.color.transparent));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_list);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts one full height of the popup above its place and moves down to it.
        return createVerticalAnimation(-1f, 0f);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return createVerticalAnimation(0f, -1f);
    }

    /**
     * Fractions are relative to the popup's own size: -1 is one full height up and 0 is its
     * resting place.
     */
    private Animation createVerticalAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public void setOnSlectListener(OnSlectListener mOnSlectListener) {
        this.mOnSlectListener = mOnSlectListener;
    }

    public interface OnSlectListener {
        void select(int position, String text);
    }
}
