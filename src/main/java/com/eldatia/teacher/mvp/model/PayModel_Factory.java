/*
 * Builds a new PayModel on every get() call from whatever repository manager the injected provider
 * returns at that moment; create() is a static shortcut to the constructor, and the class keeps no
 * model instance of its own.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayModel_Factory implements Factory<PayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PayModel get() {
    return new PayModel(repositoryManagerProvider.get());
  }

  public static PayModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PayModel_Factory(repositoryManagerProvider);
  }
}
