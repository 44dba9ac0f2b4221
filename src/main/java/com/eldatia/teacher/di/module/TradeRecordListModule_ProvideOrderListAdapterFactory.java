/*
 * Supplies TradeRecordListAdapter by taking the record list from listProvider and passing it to
 * the module's provideOrderListAdapter, which builds the adapter over item_trade_record_list.
 * get() pulls the list on every call, so whether the adapter shares its list with other injectees
 * depends on how listProvider is scoped. The static proxy makes the same null-checked call with a
 * list the caller supplies.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.TradeRecord;
import com.eldatia.teacher.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TradeRecordListModule_ProvideOrderListAdapterFactory implements Factory<TradeRecordListAdapter> {
  private final TradeRecordListModule module;

  private final Provider<List<TradeRecord>> listProvider;

  public TradeRecordListModule_ProvideOrderListAdapterFactory(TradeRecordListModule module,
      Provider<List<TradeRecord>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public TradeRecordListAdapter get() {
    // listProvider.get() runs before the module call, so a failure while obtaining the list
    // surfaces before any adapter is built.
    return Preconditions.checkNotNull(module.provideOrderListAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TradeRecordListModule_ProvideOrderListAdapterFactory create(
      TradeRecordListModule module, Provider<List<TradeRecord>> listProvider) {
    return new TradeRecordListModule_ProvideOrderListAdapterFactory(module, listProvider);
  }

  public static TradeRecordListAdapter proxyProvideOrderListAdapter(TradeRecordListModule instance,
      List<TradeRecord> list) {
    return Preconditions.checkNotNull(instance.provideOrderListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
