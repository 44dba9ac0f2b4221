package com.eldatia.teacher.mvp.ui.fragment.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Page of a HeaderViewPager: LazyFragment's visibility callback (its data loads in initData)
 * and a back press the page may use.
 */
public abstract class HeaderViewPagerFragment<P extends IPresenter> extends LazyFragment<P> {
    /**
     * Left empty because pages load their data in initData.
     */
    @Override
    protected void lazyLoadData() {
    }

    /**
     * Pages that react to being shown or hidden override this.
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
    }

    /**
     * Returns true when the page used the back press; false by default.
     */
    public boolean onBackPressed() {
        return false;
    }
}
