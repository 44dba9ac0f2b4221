/*
 * Shows the videos a person liked in a three-column grid with dividers, and fetches pages through
 * the presenter by the "passportId" argument. initData sets up load-more, the click listener, the
 * divider and the layout in that order, then sends the first request. Tapping any cell opens
 * ShortVideoActivity with only that passportId, not the tapped item. The grid is also given to the
 * header scroll helper as its scrollable view.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerPersonalHomeLikeComponent;
import com.eldatia.teacher.di.module.PersonalHomeLikeModule;
import com.eldatia.teacher.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.teacher.mvp.presenter.PersonalHomeLikePresenter;
import com.eldatia.teacher.mvp.ui.activity.ShortVideoActivity;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeLikeAdapter;
import com.eldatia.teacher.mvp.ui.fragment.base.HeaderViewPagerFragment;
import com.eldatia.teacher.widget.CommonLoadMoreView;
import com.eldatia.teacher.widget.DividerGridItemDecoration;
import com.eldatia.teacher.widget.LoadPageView;
import com.eldatia.teacher.widget.headerviewpager.HeaderScrollHelper;

import javax.inject.Inject;

/**
 * 个人主页=>喜欢
 */

public class PersonalHomeLikeFragment extends HeaderViewPagerFragment<PersonalHomeLikePresenter> implements HeaderScrollHelper.ScrollableContainer, PersonalHomeLikeContract.View {
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    @Inject
    PersonalHomeLikeAdapter personalHomeLikeAdapter;
    /**
     * Read from the arguments in initData and reused for load-more and for the activity launched
     * on click.
     */
    private String passportId;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalHomeLikeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .personalHomeLikeModule(new PersonalHomeLikeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_home_like, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadPageView.setBackgroundColor(ArmsUtils.getColor(getActivity(),R.color.black_16));
        // The loading state is shown before the first request; getArguments() on the next line
        // must be non-null.
        showLoading();
        passportId = getArguments().getString("passportId");
        // Load-more is bound to rvLike, so reaching the end of the grid asks the presenter for the
        // next page.
        personalHomeLikeAdapter.setOnLoadMoreListener(loadMoreListener, rvLike);
        personalHomeLikeAdapter.setLoadMoreView(new CommonLoadMoreView());
        personalHomeLikeAdapter.setOnItemClickListener(onItemClickListener);
        // Draws the divider drawable between grid cells.
        DividerGridItemDecoration decorationHeader = new DividerGridItemDecoration(getContext());
        decorationHeader.setDivider(R.drawable.divider_recycle_videolike_bg);
        rvLike.addItemDecoration(decorationHeader);
        // Lays the cells out in three columns.
        rvLike.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvLike.setAdapter(personalHomeLikeAdapter);
        mPresenter.requestFeedsNewsList(passportId);
    }

    @Override
    public View getScrollableView() {
        return rvLike;
    }

    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getContext(),message);

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        loadPageView.loaded();
    }

    /**
     * Asks for the next page for the same passportId.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> {
        mPresenter.loadMore(passportId);
    };
    /**
     * The tapped position is not passed on; every cell opens the same activity with the same
     * passportId extra.
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> launchActivity(new Intent(getContext(), ShortVideoActivity.class).putExtra("passportId", passportId));

}
