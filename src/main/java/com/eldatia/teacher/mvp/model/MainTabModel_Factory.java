/*
 * Provides MainTabModel to Dagger, constructing each instance from the IRepositoryManager its
 * provider returns.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainTabModel_Factory implements Factory<MainTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainTabModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainTabModel get() {
    // No caching happens here: each call creates a new model with a fresh provider lookup.
    return new MainTabModel(repositoryManagerProvider.get());
  }

  public static MainTabModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainTabModel_Factory(repositoryManagerProvider);
  }
}
