package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter, written for this project from how the app
 * calls it: gives the navigator its titles and its indicator (which may be null).
 */
public abstract class CommonNavigatorAdapter {

    /**
     * Lacks the real adapter's notifyDataSetChanged.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
