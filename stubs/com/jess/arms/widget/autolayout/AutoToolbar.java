package com.jess.arms.widget.autolayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * Stand-in for MVPArms' AutoToolbar (com.jess.arms), written for this project from how the app uses
 * it: a support Toolbar in activity_main_tab.
 */
public class AutoToolbar extends Toolbar {
    public AutoToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
