package com.eldatia.teacher.widget.videoplayer.util;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /** The first page is attached. */
    void onInitComplete();

    /** A page left the screen; isNext is true when the list moved on to a later page. */
    void onPageRelease(boolean isNext, int position);

    /** A page settled on screen; isBottom is true for the last item. */
    void onPageSelected(int position, boolean isBottom);
}
