/*
 * Implements Dagger's Factory for AnswerDetailModel by reading an IRepositoryManager from the
 * stored provider and passing it to the model's constructor.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerDetailModel_Factory implements Factory<AnswerDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AnswerDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AnswerDetailModel get() {
    // Each call asks the provider again and builds a new model, so any reuse of one instance comes
    // from scoping outside this class.
    return new AnswerDetailModel(repositoryManagerProvider.get());
  }

  public static AnswerDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AnswerDetailModel_Factory(repositoryManagerProvider);
  }
}
