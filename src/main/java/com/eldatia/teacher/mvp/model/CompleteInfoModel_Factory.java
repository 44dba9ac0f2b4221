/*
 * Dagger Factory for CompleteInfoModel that builds each model from the IRepositoryManager its
 * stored provider returns.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteInfoModel_Factory implements Factory<CompleteInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CompleteInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CompleteInfoModel get() {
    // The provider is queried on every call, so each call yields a separate model instance.
    return new CompleteInfoModel(repositoryManagerProvider.get());
  }

  public static CompleteInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CompleteInfoModel_Factory(repositoryManagerProvider);
  }
}
