package com.eldatia.teacher.widget.videoplayer.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager that moves one whole page at a time (PagerSnapHelper) and reports page events
 * to an OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /** Last scroll step: 0 or more while moving on to later pages. */
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // The list went from empty to its first page.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (mOnViewPagerListener != null) {
                // mDrift >= 0 counts as moving forward, including before any scroll, since mDrift
                // starts at 0.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        // Not reversed: positions grow toward the end, which the sign of mDrift relies on.
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attached here, where the RecyclerView is first known.
        mPagerSnapHelper.attachToRecyclerView(view);
        // Removed first so that attaching the list again does not register the listener twice and
        // report every event twice.
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    /**
     * No page off screen is laid out, not even during a smooth scroll: once a page settles it is
     * the only child (index 0), and a page is released as soon as it leaves the screen.
     */
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || mOnViewPagerListener == null) {
            return;
        }
        View snapView = mPagerSnapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        // Reported only once the page sits exactly in place, not when the finger lifts before the snap.
        int[] distance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, snapView);
        if (distance[0] != 0 || distance[1] != 0) {
            return;
        }
        int position = getPosition(snapView);
        // With a single item, page 0 is both the first page and the bottom.
        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A positive step scrolls toward later items; the sign of the last step decides isNext
        // when a page is released.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
