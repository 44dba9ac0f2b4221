/*
 * Lists trade records. Dagger injects the presenter and the list adapter, and initData sets up the
 * RecyclerView with dividers and asks the presenter to load the records. The loading page is
 * switched by showLoading and hideLoading and exposed through getLoadViewPage.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerTradeRecordListComponent;
import com.eldatia.teacher.di.module.TradeRecordListModule;
import com.eldatia.teacher.mvp.contract.TradeRecordListContract;
import com.eldatia.teacher.mvp.presenter.TradeRecordListPresenter;
import com.eldatia.teacher.mvp.ui.adapter.TradeRecordListAdapter;
import com.eldatia.teacher.widget.LoadPageView;

import javax.inject.Inject;

public class TradeRecordListActivity extends BaseActivity<TradeRecordListPresenter> implements TradeRecordListContract.View {

    @BindView(R.id.rv_trade_record)
    RecyclerView rvTradeRecord;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    /**
     * Injected by the component built in setupActivityComponent; it must be set before initData
     * attaches it to the list.
     */
    @Inject
    TradeRecordListAdapter tradeRecordListAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trade_record_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the view, and inject fills mPresenter and the
        // adapter.
        DaggerTradeRecordListComponent
                .builder()
                .appComponent(appComponent)
                .tradeRecordListModule(new TradeRecordListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shows the loading state before the request starts.
        showLoading();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's list divider.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        rvTradeRecord.addItemDecoration(dividerItemDecoration);

        rvTradeRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTradeRecord.setAdapter(tradeRecordListAdapter);

        // Starts the load only after the list is ready to show results.
        mPresenter.requestTradeRecordList();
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
    public void showLoading() {
        // The null check guards calls that arrive after the views are unbound.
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
