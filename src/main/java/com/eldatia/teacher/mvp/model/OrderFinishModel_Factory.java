/*
 * Dagger Factory that builds OrderFinishModel from the IRepositoryManager supplied by its stored
 * provider.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFinishModel_Factory implements Factory<OrderFinishModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderFinishModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderFinishModel get() {
    // Each call yields a new model; a single shared instance would depend on scoping outside this
    // class.
    return new OrderFinishModel(repositoryManagerProvider.get());
  }

  public static OrderFinishModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderFinishModel_Factory(repositoryManagerProvider);
  }
}
