/*
 * Assigns the three field-injected members of an AnswerListPresenter that already exists.
 * injectMembers pulls a value from each provider and hands it to the matching static setter. The
 * factory calls those static setters directly with values it has already pulled. Each setter
 * writes a package-private field, which is why this class must stay in the presenter's package.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.ui.adapter.AnswerListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnswerListPresenter_MembersInjector implements MembersInjector<AnswerListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<Answer>> answerListProvider;

  private final Provider<AnswerListAdapter> answerListAdapterProvider;

  public AnswerListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<Answer>> answerListProvider,
      Provider<AnswerListAdapter> answerListAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.answerListProvider = answerListProvider;
    this.answerListAdapterProvider = answerListAdapterProvider;
  }

  public static MembersInjector<AnswerListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<Answer>> answerListProvider,
      Provider<AnswerListAdapter> answerListAdapterProvider) {
    return new AnswerListPresenter_MembersInjector(
        mErrorHandlerProvider, answerListProvider, answerListAdapterProvider);
  }

  @Override
  public void injectMembers(AnswerListPresenter instance) {
    // Each provider get() may return a new or a shared object, depending on how that provider is
    // bound.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectAnswerList(instance, answerListProvider.get());
    injectAnswerListAdapter(instance, answerListAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      AnswerListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectAnswerList(
      AnswerListPresenter instance, List<Answer> answerList) {
    // Replaces the list the presenter fills with loaded answers; loadMore checks this list's size
    // to decide whether to page.
    instance.answerList = answerList;
  }

  public static void injectAnswerListAdapter(
      AnswerListPresenter instance, AnswerListAdapter answerListAdapter) {
    instance.answerListAdapter = answerListAdapter;
  }
}
