package com.eldatia.teacher.widget.headerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical container: the first child is a header that scrolls away, the rest (e.g. tabs and a
 * pager with layout_weight 1) then fill the whole height. A drag up scrolls the header away first;
 * a drag down brings it back once the current page's scrollable view is at its top. The page host
 * sets the current page with setCurrentScrollableContainer.
 */
public class HeaderViewPager extends LinearLayout {
    private final HeaderScrollHelper mScrollHelper = new HeaderScrollHelper();
    private final int mTouchSlop;
    private int mMaxY;
    private float mLastY;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        mScrollHelper.setCurrentScrollableContainer(scrollableContainer);
    }

    /** Taller than given by the header's height, so the rest fills the view once it is gone. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            // UNSPECIFIED lets the header take its full natural height, which becomes the scroll
            // range mMaxY.
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mMaxY = header.getMeasuredHeight();
        }
        // For example, with a 1000 px view and a 300 px header, the children get 1300 px. After
        // scrolling 300, the rest fills the 1000.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = y;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = mLastY - y;
            // Upward drags are taken while the header is not fully hidden. Downward drags are
            // taken only when the header is partly hidden and the page is at its top. Otherwise
            // the child keeps the event.
            if (Math.abs(dy) > mTouchSlop && (dy > 0 ? getScrollY() < mMaxY : getScrollY() > 0 && mScrollHelper.isTop())) {
                // Reset here so the first scrollBy in onTouchEvent starts from this point, not
                // from the down point.
                mLastY = y;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE)
            scrollBy(0, (int) (mLastY - ev.getY()));
        mLastY = ev.getY();
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy, comes through here and is clamped to between 0 and
        // mMaxY. x is always 0.
        super.scrollTo(0, Math.max(0, Math.min(y, mMaxY)));
    }
}
