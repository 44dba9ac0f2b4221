package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.widget.LinearLayout;

/**
 * Stand-in for MagicIndicator's IPagerIndicator, written for this project from how the app calls
 * it: a View drawn over the titles that follows the pager.
 */
public interface IPagerIndicator {

    /** The row of title views the indicator is drawn against. */
    void onTitleContainerProvide(LinearLayout titleContainer);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
