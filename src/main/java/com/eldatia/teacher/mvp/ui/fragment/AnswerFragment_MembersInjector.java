/*
 * Supplies an AnswerFragment's presenter: injectMembers asks the provider for an AnswersPresenter
 * and passes it to the base fragment's presenter injection.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.eldatia.teacher.mvp.presenter.AnswersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerFragment_MembersInjector implements MembersInjector<AnswerFragment> {
  private final Provider<AnswersPresenter> mPresenterProvider;

  public AnswerFragment_MembersInjector(Provider<AnswersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory doing the same as the constructor.
   */
  public static MembersInjector<AnswerFragment> create(
      Provider<AnswersPresenter> mPresenterProvider) {
    return new AnswerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
