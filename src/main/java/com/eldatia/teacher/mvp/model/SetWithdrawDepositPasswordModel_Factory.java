/*
 * Provides SetWithdrawDepositPasswordModel objects to the dependency graph. Each get() asks the
 * stored provider for a repository manager and constructs a new model with it, and create() is a
 * plain static wrapper around the constructor.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetWithdrawDepositPasswordModel_Factory
    implements Factory<SetWithdrawDepositPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SetWithdrawDepositPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SetWithdrawDepositPasswordModel get() {
    return new SetWithdrawDepositPasswordModel(repositoryManagerProvider.get());
  }

  public static SetWithdrawDepositPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SetWithdrawDepositPasswordModel_Factory(repositoryManagerProvider);
  }
}
