/*
 * Fills a TradeRecordListActivity's injected fields: injectMembers takes one instance from each
 * provider, sets the presenter through the base activity's injector, and sets the adapter through
 * this class's static setter.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.presenter.TradeRecordListPresenter;
import com.eldatia.teacher.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeRecordListActivity_MembersInjector implements MembersInjector<TradeRecordListActivity> {
  /**
   * Supplies the presenter that is set as mPresenter on the base activity.
   */
  private final Provider<TradeRecordListPresenter> mPresenterProvider;

  private final Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider;

  public TradeRecordListActivity_MembersInjector(
      Provider<TradeRecordListPresenter> mPresenterProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.tradeRecordListAdapterProvider = tradeRecordListAdapterProvider;
  }

  public static MembersInjector<TradeRecordListActivity> create(
      Provider<TradeRecordListPresenter> mPresenterProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    return new TradeRecordListActivity_MembersInjector(mPresenterProvider, tradeRecordListAdapterProvider);
  }

  @Override
  public void injectMembers(TradeRecordListActivity instance) {
    // Each call asks the providers again, so whether instances are shared depends on how they are
    // scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTradeRecordListAdapter(instance, tradeRecordListAdapterProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private.
   */
  public static void injectTradeRecordListAdapter(TradeRecordListActivity instance,
      TradeRecordListAdapter tradeRecordListAdapter) {
    instance.tradeRecordListAdapter = tradeRecordListAdapter;
  }
}
