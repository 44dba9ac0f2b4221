/*
 * Dagger Factory that creates MyAccountModel by passing the provider's IRepositoryManager to the
 * model's constructor.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountModel_Factory implements Factory<MyAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyAccountModel get() {
    // Each call builds a new model, so keeping one instance is handled by scoping outside this
    // factory.
    return new MyAccountModel(repositoryManagerProvider.get());
  }

  public static MyAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyAccountModel_Factory(repositoryManagerProvider);
  }
}
