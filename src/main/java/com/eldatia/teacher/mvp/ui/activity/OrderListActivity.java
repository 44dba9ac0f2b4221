/*
 * Lists orders in a RecyclerView with paged loading and opens an order's detail on tap. Dagger
 * injects the presenter, the backing order list and the adapter. initData then wires the adapter's
 * click and load-more hooks, attaches the adapter to the RecyclerView and asks the presenter for
 * the first page. The presenter drives the LoadPageView through showLoading, hideLoading and
 * getLoadViewPage, and it fetches further pages through loadMore when the adapter reaches the end.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerOrderListComponent;
import com.eldatia.teacher.di.module.OrderListModule;
import com.eldatia.teacher.mvp.contract.OrderListContract;
import com.eldatia.teacher.mvp.model.entry.OrderList;
import com.eldatia.teacher.mvp.presenter.OrderListPresenter;
import com.eldatia.teacher.mvp.ui.adapter.OrderListAdapter;
import com.eldatia.teacher.widget.CommonLoadMoreView;
import com.eldatia.teacher.widget.LoadPageView;

import java.util.List;

import javax.inject.Inject;

public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View {

    /**
     * The click listener reads this injected list by position, so it must hold rows in the order
     * the adapter shows them.
     */
    @Inject
    List<OrderList> orderList;
    @Inject
    OrderListAdapter orderListAdapter;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    /**
     * A tap at position i starts OrderDetailActivity with that order's id under the key "orderId",
     * through launchActivity and so ArmsUtils.startActivity.
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, i) ->
            launchActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", orderList.get(i).getOrderId()));
    /**
     * The adapter calls this when the list scrolls to its end, and the presenter fetches the next
     * page.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderListComponent
                .builder()
                .appComponent(appComponent)
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading state is shown before any request, so the page view covers the still-empty
        // list.
        showLoading();
        orderListAdapter.setOnItemClickListener(onItemClickListener);
        orderListAdapter.setLoadMoreView(new CommonLoadMoreView());
        // Passing rvOrderList lets the adapter watch this RecyclerView for the end of the list;
        // the hooks are set before the adapter is attached.
        orderListAdapter.setOnLoadMoreListener(loadMoreListener, rvOrderList);
        DividerItemDecoration dItem = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dItem.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        rvOrderList.addItemDecoration(dItem);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderList.setAdapter(orderListAdapter);
        // The request comes last, after the adapter is attached, so results can be shown as soon
        // as they arrive.
        mPresenter.requestOrderList();
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The null checks let the presenter call these when the view isn't bound, in which case
        // they do nothing.
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) {
            loadPageView.loaded();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
