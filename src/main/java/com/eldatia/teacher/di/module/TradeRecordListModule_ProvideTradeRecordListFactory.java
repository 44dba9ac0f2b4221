/*
 * Supplies the List<TradeRecord> binding through the module's provideTradeRecordList, which
 * returns a new empty ArrayList each time it runs. This factory caches nothing, so each get()
 * yields a fresh list unless the caller keeps the result. The static proxy makes the same
 * null-checked call on a given module.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.TradeRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class TradeRecordListModule_ProvideTradeRecordListFactory implements Factory<List<TradeRecord>> {
  private final TradeRecordListModule module;

  public TradeRecordListModule_ProvideTradeRecordListFactory(TradeRecordListModule module) {
    this.module = module;
  }

  @Override
  public List<TradeRecord> get() {
    return Preconditions.checkNotNull(module.provideTradeRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TradeRecordListModule_ProvideTradeRecordListFactory create(
      TradeRecordListModule module) {
    return new TradeRecordListModule_ProvideTradeRecordListFactory(module);
  }

  public static List<TradeRecord> proxyProvideTradeRecordList(TradeRecordListModule instance) {
    return Preconditions.checkNotNull(instance.provideTradeRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
