/*
 * Constructs ShortVideoModel objects on demand: get() takes a repository manager from the stored
 * provider and returns a fresh model, while create() wraps the constructor without adding any
 * caching.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortVideoModel_Factory implements Factory<ShortVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShortVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShortVideoModel get() {
    return new ShortVideoModel(repositoryManagerProvider.get());
  }

  public static ShortVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShortVideoModel_Factory(repositoryManagerProvider);
  }
}
