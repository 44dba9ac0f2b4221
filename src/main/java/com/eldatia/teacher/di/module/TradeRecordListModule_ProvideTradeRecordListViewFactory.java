/*
 * Supplies TradeRecordListContract.View by returning, through provideTradeRecordListView, whatever
 * view the module received in its constructor. If the module was built with a null view, get()
 * throws a NullPointerException carrying the message below instead of injecting null. The static
 * proxy applies the same check to a module the caller supplies.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.TradeRecordListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeRecordListModule_ProvideTradeRecordListViewFactory implements Factory<TradeRecordListContract.View> {
  private final TradeRecordListModule module;

  public TradeRecordListModule_ProvideTradeRecordListViewFactory(TradeRecordListModule module) {
    this.module = module;
  }

  @Override
  public TradeRecordListContract.View get() {
    return Preconditions.checkNotNull(module.provideTradeRecordListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TradeRecordListModule_ProvideTradeRecordListViewFactory create(
      TradeRecordListModule module) {
    return new TradeRecordListModule_ProvideTradeRecordListViewFactory(module);
  }

  public static TradeRecordListContract.View proxyProvideTradeRecordListView(
      TradeRecordListModule instance) {
    return Preconditions.checkNotNull(instance.provideTradeRecordListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
