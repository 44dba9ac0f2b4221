/*
 * Serves the complete-info wizard's step fragments from a list. The list is used as given, so its
 * order is the order of the pages.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Steps of the complete-info screen, one fragment each.
 */
public class CompleteInfoAdapte extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public CompleteInfoAdapte(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to size minus one, matching what getCount reports.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
