package com.zhy.autolayout.utils;

import android.content.res.Resources;

/**
 * Stand-in for AutoLayout's AutoUtils, written for this project from how the app calls it: a size
 * on the 750 px wide design (the width utils/UnitUtils scales by) turned into screen pixels.
 */
public class AutoUtils {
    private static final int DESIGN_WIDTH = 750;

    public static int getPercentWidthSize(int val) {
        // The real AutoUtils reads the design width from the manifest; here it is fixed.
        return val * Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }
}
