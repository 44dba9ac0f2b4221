package com.eldatia.teacher.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of a view pager, one fragment each: the main tabs and a home page's lists.
 */
public class BottomAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;

    public BottomAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        // The caller's array is kept by reference, and getCount follows its length.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only when its fragment is not yet in the
        // FragmentManager.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
