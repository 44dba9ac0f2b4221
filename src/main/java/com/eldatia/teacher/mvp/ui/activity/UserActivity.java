/*
 * Shows a paged user list. The presenter is called with true to refresh from the start, and with
 * false to load the next page. initData looks up the views and attaches the injected layout
 * manager and adapter. isLoadingMore is set by the presenter through startLoadMore and
 * endLoadMore, and keeps scroll events from asking for another page while one is loading.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerUserComponent;
import com.eldatia.teacher.di.module.UserModule;
import com.eldatia.teacher.mvp.contract.UserContract;
import com.eldatia.teacher.mvp.presenter.UserPresenter;

import javax.inject.Inject;

/**
 * Sample user list (GET /users): the presenter loads the first page when the screen is created;
 * pulling down refreshes it and scrolling to the end loads the next page.
 */
public class UserActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    /**
     * Injected by the component built in setupActivityComponent and handed to the presenter
     * through getRxPermissions.
     */
    @Inject
    RxPermissions mRxPermissions;
    @Inject
    RecyclerView.LayoutManager mLoyouyManager;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * Assigned in initData, so showLoading and hideLoading must not be called before initData has
     * run.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean isLoadingMore;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.requestUsers(true));
        mRecyclerView.setLayoutManager(mLoyouyManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll (dy > 0) that has reached the bottom, where
                // canScrollVertically(1) is false, asks for the next page. For example, a list
                // shorter than the screen cannot scroll down, so it never loads more from here.
                if (dy > 0 && !isLoadingMore && !recyclerView.canScrollVertically(1))
                    mPresenter.requestUsers(false);
            }
        });
    }

    @Override
    public void showLoading() {
        // The swipe indicator also serves as the loading indicator for every request.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startLoadMore() {
        // Set by the presenter around a next-page request; while it is true, the scroll listener
        // sends no further request.
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }
}
