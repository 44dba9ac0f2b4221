/*
 * Creates ShortVideoSearchFinishUserModel objects for the dependency graph. Each get() asks the
 * stored provider for a repository manager and builds a new model around it, leaving the fragment
 * scope to the component that calls this factory.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserModel_Factory
    implements Factory<ShortVideoSearchFinishUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShortVideoSearchFinishUserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShortVideoSearchFinishUserModel get() {
    return new ShortVideoSearchFinishUserModel(repositoryManagerProvider.get());
  }

  public static ShortVideoSearchFinishUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShortVideoSearchFinishUserModel_Factory(repositoryManagerProvider);
  }
}
