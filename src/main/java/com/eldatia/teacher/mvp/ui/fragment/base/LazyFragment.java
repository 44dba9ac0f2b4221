package com.eldatia.teacher.mvp.ui.fragment.base;

import android.support.v4.app.Fragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * Fragment that loads its data the first time it is visible to the user: resumed, its hint set
 * (ViewPager), not hidden (show/hide) and its parent LazyFragment, if any, visible too.
 * Visibility changes are passed on to child LazyFragments.
 */
public abstract class LazyFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean isResumed;
    private boolean isVisibleToUser;
    /**
     * Reset in onDestroyView, so a recreated view loads again the next time it is first shown.
     */
    private boolean isLoaded;

    /**
     * Runs once per view, the first time the fragment becomes visible.
     */
    protected abstract void lazyLoadData();

    /**
     * Called on each change of visibility; invokeInResumeOrPause is true when the change comes
     * from onResume/onPause, false when it comes from the hint, hidden state or parent.
     */
    public abstract void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // Pausing also dispatches: with isResumed now false, a fragment that was visible reports
        // itself hidden.
        dispatchVisible(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(false);
    }

    private void dispatchVisible(boolean invokeInResumeOrPause) {
        Fragment parent = getParentFragment();
        // getUserVisibleHint defaults to true, so a fragment outside a ViewPager depends only on
        // resume, hidden state and parent.
        boolean visible = isResumed && getUserVisibleHint() && !isHidden()
                && (!(parent instanceof LazyFragment) || ((LazyFragment) parent).isVisibleToUser);
        // An unchanged state gives no callback, so repeated onResume or hint calls do nothing.
        if (visible == isVisibleToUser)
            return;
        isVisibleToUser = visible;
        // lazyLoadData runs before onVisibleToUserChanged on the first show.
        if (visible && !isLoaded) {
            isLoaded = true;
            lazyLoadData();
        }
        onVisibleToUserChanged(visible, invokeInResumeOrPause);
        // Children read this fragment's isVisibleToUser, so the assignment above must come before
        // this loop.
        for (Fragment child : getChildFragmentManager().getFragments())
            if (child instanceof LazyFragment)
                ((LazyFragment) child).dispatchVisible(invokeInResumeOrPause);
    }
}
