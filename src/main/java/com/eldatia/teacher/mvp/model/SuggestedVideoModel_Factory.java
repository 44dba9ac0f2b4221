/*
 * Lets Dagger build SuggestedVideoModel. The factory keeps a provider of the repository manager
 * and asks it for an instance on each get(). Each get() therefore constructs a new model, and any
 * scoping of the model comes from the component rather than from this class.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedVideoModel_Factory implements Factory<SuggestedVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SuggestedVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SuggestedVideoModel get() {
    return new SuggestedVideoModel(repositoryManagerProvider.get());
  }

  public static SuggestedVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SuggestedVideoModel_Factory(repositoryManagerProvider);
  }
}
