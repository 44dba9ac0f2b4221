/*
 * Draws grid lines between RecyclerView cells using one drawable. getItemOffsets reserves the
 * drawable's width to the right and its height below each cell, and onDraw paints two strips into
 * that space for every visible child. Until setDivider is called, no space is reserved and nothing
 * is drawn.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider: the drawable given to setDivider (its intrinsic width and height) is drawn to the
 * right of and below every cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        mContext = context;
    }

    public void setDivider(int drawableRes) {
        // mDivider stays null until this runs, and both callbacks below do nothing while it is
        // null.
        mDivider = ContextCompat.getDrawable(mContext, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom are offset; for example, a drawable 2 px wide and 2 px tall
        // gives every cell 2 px on its right and 2 px below.
        if (mDivider != null)
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        int w = mDivider.getIntrinsicWidth();
        int h = mDivider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int right = child.getRight();
            int bottom = child.getBottom();
            // The strip below runs from the child's left to w past its right edge, so it also
            // fills the corner where the two strips meet.
            mDivider.setBounds(child.getLeft(), bottom, right + w, bottom + h);
            mDivider.draw(c);
            // The strip on the right covers only the child's height; the corner was already filled
            // by the strip below.
            mDivider.setBounds(right, child.getTop(), right + w, bottom);
            mDivider.draw(c);
        }
    }
}
