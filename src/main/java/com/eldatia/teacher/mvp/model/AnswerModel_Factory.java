/*
 * Creates AnswerModel objects for Dagger, passing the IRepositoryManager taken from the stored
 * provider into the model's constructor.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerModel_Factory implements Factory<AnswerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AnswerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AnswerModel get() {
    // A new model is built on every call, using whatever repository manager the provider yields at
    // that moment.
    return new AnswerModel(repositoryManagerProvider.get());
  }

  public static AnswerModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AnswerModel_Factory(repositoryManagerProvider);
  }
}
