/*
 * Fills AnswerListActivity's injected fields from four providers: first the presenter through the
 * base activity's injector, then the answer list, the adapter and the error handler. Each
 * injectMembers call takes one value from every provider, and the static inject methods write
 * straight into the activity's package-visible fields.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.presenter.AnswerListPresenter;
import com.eldatia.teacher.mvp.ui.adapter.AnswerListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerListActivity_MembersInjector implements MembersInjector<AnswerListActivity> {
  private final Provider<AnswerListPresenter> mPresenterProvider;
  private final Provider<List<Answer>> answerListProvider;
  private final Provider<AnswerListAdapter> answerListAdapterProvider;
  private final Provider<RxErrorHandler> mRrrorHandlerProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers runs.
   */
  public AnswerListActivity_MembersInjector(
      Provider<AnswerListPresenter> mPresenterProvider,
      Provider<List<Answer>> answerListProvider,
      Provider<AnswerListAdapter> answerListAdapterProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.answerListProvider = answerListProvider;
    this.answerListAdapterProvider = answerListAdapterProvider;
    this.mRrrorHandlerProvider = mRrrorHandlerProvider;
  }

  public static MembersInjector<AnswerListActivity> create(
      Provider<AnswerListPresenter> mPresenterProvider,
      Provider<List<Answer>> answerListProvider,
      Provider<AnswerListAdapter> answerListAdapterProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    return new AnswerListActivity_MembersInjector(
        mPresenterProvider, answerListProvider, answerListAdapterProvider, mRrrorHandlerProvider);
  }

  @Override
  public void injectMembers(AnswerListActivity instance) {
    // The presenter field belongs to the base activity, so the base injector sets it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAnswerList(instance, answerListProvider.get());
    injectAnswerListAdapter(instance, answerListAdapterProvider.get());
    injectMRrrorHandler(instance, mRrrorHandlerProvider.get());
  }

  public static void injectAnswerList(AnswerListActivity instance, List<Answer> answerList) {
    instance.answerList = answerList;
  }

  public static void injectAnswerListAdapter(
      AnswerListActivity instance, AnswerListAdapter answerListAdapter) {
    instance.answerListAdapter = answerListAdapter;
  }

  public static void injectMRrrorHandler(
      AnswerListActivity instance, RxErrorHandler mRrrorHandler) {
    instance.mRrrorHandler = mRrrorHandler;
  }
}
