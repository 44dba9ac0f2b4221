/*
 * A Dagger members injector for AnswerDetailActivity. Each injectMembers call takes a presenter
 * from the provider and passes it to the base activity's injector, which stores it as the
 * activity's mPresenter.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.presenter.AnswerDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerDetailActivity_MembersInjector
    implements MembersInjector<AnswerDetailActivity> {
  private final Provider<AnswerDetailPresenter> mPresenterProvider;

  public AnswerDetailActivity_MembersInjector(
      Provider<AnswerDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerDetailActivity> create(
      Provider<AnswerDetailPresenter> mPresenterProvider) {
    return new AnswerDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerDetailActivity instance) {
    // get() is called on every injection, so whether activities share one presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
