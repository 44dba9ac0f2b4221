/*
 * Dagger's factory for WithdrawDepositModel. It stores the provider of the repository manager and
 * resolves it on each get(), so every call constructs a new model. Only the component's scope
 * decides whether one instance is shared.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawDepositModel_Factory implements Factory<WithdrawDepositModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WithdrawDepositModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WithdrawDepositModel get() {
    return new WithdrawDepositModel(repositoryManagerProvider.get());
  }

  public static WithdrawDepositModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WithdrawDepositModel_Factory(repositoryManagerProvider);
  }
}
