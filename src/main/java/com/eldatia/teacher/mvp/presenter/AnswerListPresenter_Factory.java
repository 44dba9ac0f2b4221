/*
 * Creates AnswerListPresenter instances for dependency injection. get() takes the model and view
 * from their providers for the constructor. It then fills the error handler, answer list and list
 * adapter fields through AnswerListPresenter_MembersInjector. requestAnswerList and loadMore both
 * read the adapter and list, so these must be set before either runs; newAnswerListPresenter skips
 * that step and leaves those fields null.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.AnswerListContract;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.ui.adapter.AnswerListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerListPresenter_Factory implements Factory<AnswerListPresenter> {
  private final Provider<AnswerListContract.Model> modelProvider;

  private final Provider<AnswerListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Whether the presenter's list is the same object used elsewhere depends on how this provider is
   * scoped.
   */
  private final Provider<List<Answer>> answerListProvider;

  private final Provider<AnswerListAdapter> answerListAdapterProvider;

  public AnswerListPresenter_Factory(
      Provider<AnswerListContract.Model> modelProvider,
      Provider<AnswerListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<Answer>> answerListProvider,
      Provider<AnswerListAdapter> answerListAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.answerListProvider = answerListProvider;
    this.answerListAdapterProvider = answerListAdapterProvider;
  }

  @Override
  public AnswerListPresenter get() {
    AnswerListPresenter instance =
        new AnswerListPresenter(modelProvider.get(), rootViewProvider.get());
    // The three fields can be injected in any order, because none is used until a request method
    // is called.
    AnswerListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AnswerListPresenter_MembersInjector.injectAnswerList(instance, answerListProvider.get());
    AnswerListPresenter_MembersInjector.injectAnswerListAdapter(
        instance, answerListAdapterProvider.get());
    return instance;
  }

  public static AnswerListPresenter_Factory create(
      Provider<AnswerListContract.Model> modelProvider,
      Provider<AnswerListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<Answer>> answerListProvider,
      Provider<AnswerListAdapter> answerListAdapterProvider) {
    return new AnswerListPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, answerListProvider, answerListAdapterProvider);
  }

  /**
   * Builds without field injection, so the caller must inject the error handler, list and adapter
   * before calling requestAnswerList or loadMore.
   */
  public static AnswerListPresenter newAnswerListPresenter(
      AnswerListContract.Model model, AnswerListContract.View rootView) {
    return new AnswerListPresenter(model, rootView);
  }
}
