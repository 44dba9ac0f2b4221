/*
 * Tests whether a touch lies in a 28dp band along any screen border, using raw screen coordinates.
 */
package com.eldatia.teacher.utils;

import android.content.Context;
import android.view.MotionEvent;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;

public class VideoUtils {

    /**
     * 判断手势是否在边缘
     *
     * @param context
     * @param event
     * @return
     */
    public static boolean isEdge(Context context, MotionEvent event) {
        int EDGE_SIZE = ArmsUtils.dip2px(context, 28);
        final float x = event.getRawX();
        final float y = event.getRawY();
        // The bottom limit adds the status bar and navigation bar heights to the screen height
        // before the band is subtracted.
        return x < EDGE_SIZE ||
                x > DeviceUtils.getScreenWidth(context) - EDGE_SIZE
                || y < EDGE_SIZE
                || y > DeviceUtils.getScreenHeight(context) + DeviceUtils.getStatusBarHeight(context) + CommonUtils.getNavigationBarHeight(context) - EDGE_SIZE;
    }

}
