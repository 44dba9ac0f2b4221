/*
 * Shows user results for a short video search in a paged list, driven by an injected presenter
 * through the contract's view methods. Dagger fills the presenter, adapter and user list in
 * setupFragmentComponent; lazyLoadData then reads the keyword argument, wires load-more and row
 * clicks, and calls requestUserList with true. A new search arriving over the event bus replaces
 * the stored keyword and calls requestUserList again with true, and later load-more calls reuse
 * that keyword. Tapping a row opens that user's personal home page by passport id.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerShortVideoSearchFinishUserComponent;
import com.eldatia.teacher.di.module.ShortVideoSearchFinishUserModule;
import com.eldatia.teacher.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.teacher.mvp.presenter.ShortVideoSearchFinishUserPresenter;
import com.eldatia.teacher.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;
import com.eldatia.teacher.mvp.ui.fragment.base.LazyFragment;
import com.eldatia.teacher.widget.CommonLoadMoreView;
import com.eldatia.teacher.widget.LoadPageView;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class ShortVideoSearchFinishUserFragment extends LazyFragment<ShortVideoSearchFinishUserPresenter> implements ShortVideoSearchFinishUserContract.View {

    @Inject
    ShortVideoSearchFinishUserAdapter userAdapter;

    @Inject
    List<ShortVideoSearchUser> userList;

    @BindView(R.id.rv_search_finish_user)
    RecyclerView rvSearchFinishUser;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    /**
     * Indexes userList by the clicked adapter position, so it relies on userList holding the rows
     * in the adapter's order; the passport id goes out under the "passportId" extra.
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) ->
            launchActivity(new Intent(getContext(),PersonalHomePageActivity.class).
                    putExtra("passportId",userList.get(position).getFollowPassport().getPassportId()));

    private String mKeyword;

    /**
     * mKeyword is read when load-more fires, not when the listener is created, so after doSearch
     * replaces it paging continues the new search.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore(mKeyword);

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerShortVideoSearchFinishUserComponent
                .builder()
                .appComponent(appComponent)
                .shortVideoSearchFinishUserModule(new ShortVideoSearchFinishUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_video_search_finish_user, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoadData() {
        loadPageView.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.black_16));
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this line throws; a Bundle without "keyword" leaves mKeyword null.
        mKeyword = getArguments().getString("keyword");
        // Passing the RecyclerView lets the adapter attach its load-more trigger to that list.
        userAdapter.setOnLoadMoreListener(loadMoreListener, rvSearchFinishUser);
        userAdapter.setLoadMoreView(new CommonLoadMoreView());
        userAdapter.setOnItemClickListener(onItemClickListener);
        rvSearchFinishUser.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchFinishUser.setAdapter(userAdapter);
        mPresenter.requestUserList(mKeyword, true);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean isFirstVisible) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getContext(), message);
    }

    /**
     * Only events posted with this exact tag and a String payload reach this method.
     */
    @Subscriber(tag = "100010")
    public void doSearch(String mKeyword){
        showLoading();
        // The parameter shadows the field, so this. is needed to store the new keyword for later
        // load-more calls.
        this.mKeyword=mKeyword;
        mPresenter.requestUserList(mKeyword,true);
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
     * Exposes the loading page so callers of the contract view can switch its state.
     */
    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }
}
