/*
 * Builds TradeRecordListModel for Dagger. It holds a provider of the repository manager and calls
 * that provider inside every get(), so each call yields a new model. Any reuse of one instance
 * comes from the component's scope, not from this class.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeRecordListModel_Factory implements Factory<TradeRecordListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TradeRecordListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TradeRecordListModel get() {
    return new TradeRecordListModel(repositoryManagerProvider.get());
  }

  public static TradeRecordListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TradeRecordListModel_Factory(repositoryManagerProvider);
  }
}
