package com.eldatia.teacher.widget.headerviewpager;

import android.view.View;

/**
 * Tells HeaderViewPager whether the current page's scrollable view is at its top.
 */
public class HeaderScrollHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    /** A page of the pager, giving the view that scrolls its content (e.g. its RecyclerView). */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    /** True when there is no scrollable view or it cannot scroll further up. */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        // canScrollVertically(-1) asks about scrolling up, so false means the content is at its
        // top. With no page set, this counts as the top.
        return view == null || !view.canScrollVertically(-1);
    }
}
