/*
 * Inflates fragment_followed_video as a LazyFragment whose setData, initData, lazyLoadData and
 * visibility callbacks have empty bodies, so the page shows only what the layout itself contains.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.ui.fragment.base.LazyFragment;

/**
 * 我的 关注的视频
 */
public class FollowedVideoFragment extends LazyFragment {

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves it to the fragment framework to add the returned
        // view to container.
        return inflater.inflate(R.layout.fragment_followed_video, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The lazy-load hook has an empty body, so this fragment fetches nothing when it is loaded.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeForInVisible) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
