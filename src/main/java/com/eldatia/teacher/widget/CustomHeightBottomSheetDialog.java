/*
 * Opens a design-library bottom sheet with a fixed pixel height and its own collapsed (peek)
 * height.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bottom sheet that opens at peekHeight and is maxHeight tall (both in px).
 */
public class CustomHeightBottomSheetDialog extends BottomSheetDialog {
    private int mPeekHeight;
    private int mMaxHeight;

    public CustomHeightBottomSheetDialog(Context context, int peekHeight, int maxHeight) {
        super(context);
        mPeekHeight = peekHeight;
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is the design library's container for the sheet content; it may be absent, hence
        // the null check.
        View sheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet == null) return;
        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
        // A fixed height in pixels replaces the sheet's own height.
        lp.height = mMaxHeight;
        sheet.setLayoutParams(lp);
        // For example, peek 600 and max 1200 open the sheet showing 600 px, and it can be dragged
        // up to its full 1200 px.
        BottomSheetBehavior.from(sheet).setPeekHeight(mPeekHeight);
    }
}
