/*
 * Implements Dagger's Factory for OrderDetailModel, handing the provider's IRepositoryManager to
 * the model's constructor.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderDetailModel get() {
    // The provider is asked again on every call, so each call produces a new model object.
    return new OrderDetailModel(repositoryManagerProvider.get());
  }

  public static OrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderDetailModel_Factory(repositoryManagerProvider);
  }
}
