/*
 * Supplies TradeRecordListContract.Model by getting a TradeRecordListModel from modelProvider and
 * returning it through the module's provideTradeRecordListModel. That method hands the same object
 * back, typed as the contract. Dependents can then ask for the interface while the concrete model
 * is still built by its own provider. get() repeats both steps on every call, and the static proxy
 * null-checks a model the caller already holds.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.TradeRecordListContract;
import com.eldatia.teacher.mvp.model.TradeRecordListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradeRecordListModule_ProvideTradeRecordListModelFactory implements Factory<TradeRecordListContract.Model> {
  private final TradeRecordListModule module;

  private final Provider<TradeRecordListModel> modelProvider;

  public TradeRecordListModule_ProvideTradeRecordListModelFactory(TradeRecordListModule module,
      Provider<TradeRecordListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TradeRecordListContract.Model get() {
    return Preconditions.checkNotNull(module.provideTradeRecordListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TradeRecordListModule_ProvideTradeRecordListModelFactory create(
      TradeRecordListModule module, Provider<TradeRecordListModel> modelProvider) {
    return new TradeRecordListModule_ProvideTradeRecordListModelFactory(module, modelProvider);
  }

  public static TradeRecordListContract.Model proxyProvideTradeRecordListModel(
      TradeRecordListModule instance, TradeRecordListModel model) {
    return Preconditions.checkNotNull(instance.provideTradeRecordListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
