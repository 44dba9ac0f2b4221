/*
 * Builds TradeRecordListPresenter instances for the dependency graph. get calls the constructor
 * with a model and view, then sets the two field-injected members through the static methods of
 * TradeRecordListPresenter_MembersInjector. Every get pulls fresh values from all four providers,
 * so whether presenters share a list or adapter is decided by the providers, not here.
 * newTradeRecordListPresenter only runs the constructor and leaves both injected fields null, so a
 * caller using it must inject them before requesting records.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.TradeRecordListContract;
import com.eldatia.teacher.mvp.model.entry.TradeRecord;
import com.eldatia.teacher.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class TradeRecordListPresenter_Factory implements Factory<TradeRecordListPresenter> {
  private final Provider<TradeRecordListContract.Model> modelProvider;

  private final Provider<TradeRecordListContract.View> rootViewProvider;

  private final Provider<List<TradeRecord>> tradeRecordListProvider;

  private final Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider;

  public TradeRecordListPresenter_Factory(
      Provider<TradeRecordListContract.Model> modelProvider,
      Provider<TradeRecordListContract.View> rootViewProvider,
      Provider<List<TradeRecord>> tradeRecordListProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.tradeRecordListProvider = tradeRecordListProvider;
    this.tradeRecordListAdapterProvider = tradeRecordListAdapterProvider;
  }

  @Override
  public TradeRecordListPresenter get() {
    TradeRecordListPresenter instance = new TradeRecordListPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection can only follow construction, because the fields need an existing instance;
    // the constructor path therefore must not read them.
    TradeRecordListPresenter_MembersInjector.injectTradeRecordList(instance, tradeRecordListProvider.get());
    TradeRecordListPresenter_MembersInjector.injectTradeRecordListAdapter(instance, tradeRecordListAdapterProvider.get());
    return instance;
  }

  public static TradeRecordListPresenter_Factory create(
      Provider<TradeRecordListContract.Model> modelProvider,
      Provider<TradeRecordListContract.View> rootViewProvider,
      Provider<List<TradeRecord>> tradeRecordListProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    return new TradeRecordListPresenter_Factory(modelProvider, rootViewProvider, tradeRecordListProvider, tradeRecordListAdapterProvider);
  }

  public static TradeRecordListPresenter newTradeRecordListPresenter(
      TradeRecordListContract.Model model, TradeRecordListContract.View rootView) {
    return new TradeRecordListPresenter(model, rootView);
  }
}
