/*
 * Sets the list and adapter fields of an already constructed TradeRecordListPresenter from two
 * providers. injectMembers asks each provider once per call, list first and then adapter. The
 * static inject methods assign one given value directly, and the factory uses them after
 * construction. Because the fields are package-private, these assignments compile only from the
 * presenter's own package.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.model.entry.TradeRecord;
import com.eldatia.teacher.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class TradeRecordListPresenter_MembersInjector
    implements MembersInjector<TradeRecordListPresenter> {
  private final Provider<List<TradeRecord>> tradeRecordListProvider;

  private final Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider;

  public TradeRecordListPresenter_MembersInjector(
      Provider<List<TradeRecord>> tradeRecordListProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    this.tradeRecordListProvider = tradeRecordListProvider;
    this.tradeRecordListAdapterProvider = tradeRecordListAdapterProvider;
  }

  public static MembersInjector<TradeRecordListPresenter> create(
      Provider<List<TradeRecord>> tradeRecordListProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    return new TradeRecordListPresenter_MembersInjector(
        tradeRecordListProvider, tradeRecordListAdapterProvider);
  }

  @Override
  public void injectMembers(TradeRecordListPresenter instance) {
    // On a presenter that already holds values, this overwrites them with new ones taken from the
    // providers.
    injectTradeRecordList(instance, tradeRecordListProvider.get());
    injectTradeRecordListAdapter(instance, tradeRecordListAdapterProvider.get());
  }

  public static void injectTradeRecordList(
      TradeRecordListPresenter instance, List<TradeRecord> tradeRecordList) {
    instance.tradeRecordList = tradeRecordList;
  }

  public static void injectTradeRecordListAdapter(
      TradeRecordListPresenter instance, TradeRecordListAdapter tradeRecordListAdapter) {
    instance.tradeRecordListAdapter = tradeRecordListAdapter;
  }
}
