package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's CommonNavigator, written for this project from how the app calls
 * it: a row of the adapter's titles (even widths in adjust mode) with the adapter's indicator over
 * it; the selected title gets onSelected, the one before it onDeselected.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mSelected = -1;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean is) {
        mAdjustMode = is;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Titles are built only in onAttachToMagicIndicator here; the real navigator rebuilds them
        // when the adapter changes later.
        mAdapter = adapter;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    /** Called by MagicIndicator.setNavigator: builds the titles and the indicator. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        mSelected = -1;
        mTitleContainer = new LinearLayout(getContext());
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            // There is no scroll view here, so wrapped titles that overflow are cut off; the real
            // navigator scrolls them.
            mTitleContainer.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            mIndicator.onTitleContainerProvide(mTitleContainer);
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
        if (positionOffset <= 0 || position + 1 >= count) return;
        // Going right, the left title leaves as the right one enters; going left, the reverse.
        boolean leftToRight = position == mSelected;
        int from = leftToRight ? position : position + 1;
        float percent = leftToRight ? positionOffset : 1 - positionOffset;
        title(from).onLeave(from, count, percent, leftToRight);
        title(leftToRight ? position + 1 : position).onEnter(leftToRight ? position + 1 : position, count, percent, leftToRight);
    }

    public void onPageSelected(int position) {
        int count = mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
        if (position == mSelected || position >= count) return;
        // The first selection also deselects every other title, so all start in their normal look.
        for (int i = 0; i < count; i++) {
            if (i == position) title(i).onSelected(i, count);
            else if (i == mSelected || mSelected < 0) title(i).onDeselected(i, count);
        }
        mSelected = position;
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }
}
