/*
 * Builds a clickable button in code that stacks a centred label over a hidden 20dp spinner, using
 * a cyan background only when the layout gave none. startLoader and reset swap which child is
 * shown and set the mLoading flag that performClick checks. Clicks stay ignored after startLoader
 * until reset is called.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;

import com.eldatia.teacher.R;

/**
 * A button with a label (android:text, "关注" when unset) that turns into a spinner while loading;
 * clicks are ignored until reset().
 */
public class ButtonProgressBar extends FrameLayout {
    private TextView mLabel;
    private ProgressBar mProgress;
    private boolean mLoading;

    public ButtonProgressBar(Context context) {
        this(context, null);
    }

    public ButtonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Asks only for android:text, so index 0 in the TypedArray is that attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        // The TypedArray is recycled right after the one read, as the platform requires.
        a.recycle();
        mLabel = new TextView(context);
        mLabel.setText(text != null ? text : "关注");
        mLabel.setTextColor(Color.WHITE);
        addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int size = ArmsUtils.dip2px(context, 20);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        // Checked after super has applied the XML attributes, so a background set in the layout is
        // kept.
        if (getBackground() == null)
            setBackgroundColor(ArmsUtils.getColor(context, R.color.cyan));
        setClickable(true);
    }

    public void setText(CharSequence text) {
        mLabel.setText(text);
    }

    public void startLoader() {
        mLoading = true;
        // INVISIBLE keeps the label's measured space, so a wrap-content button keeps its size
        // while the smaller spinner shows.
        mLabel.setVisibility(INVISIBLE);
        mProgress.setVisibility(VISIBLE);
    }

    public void reset() {
        mLoading = false;
        mProgress.setVisibility(GONE);
        mLabel.setVisibility(VISIBLE);
    }

    @Override
    public boolean performClick() {
        // While loading, returns false without calling super, so no click listener runs.
        return !mLoading && super.performClick();
    }
}
