/*
 * Supplies OrderReceivingModel instances for the dependency graph: it holds a provider of the
 * repository manager and, on each get(), asks that provider for a manager and builds a fresh
 * model, so any reuse or scoping must come from the surrounding component.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReceivingModel_Factory implements Factory<OrderReceivingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderReceivingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderReceivingModel get() {
    return new OrderReceivingModel(repositoryManagerProvider.get());
  }

  public static OrderReceivingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderReceivingModel_Factory(repositoryManagerProvider);
  }
}
