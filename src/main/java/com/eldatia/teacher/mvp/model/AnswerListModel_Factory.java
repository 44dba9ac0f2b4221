/*
 * Supplies AnswerListModel to Dagger, drawing the repository manager from its provider whenever a
 * model is requested.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerListModel_Factory implements Factory<AnswerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AnswerListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AnswerListModel get() {
    return new AnswerListModel(repositoryManagerProvider.get());
  }

  /**
   * Static creator with the same effect as calling the constructor with this provider; get() then
   * builds one new model per call.
   */
  public static AnswerListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AnswerListModel_Factory(repositoryManagerProvider);
  }
}
