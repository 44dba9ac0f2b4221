/*
 * Creates SuggestedVideoPresenter objects for Dagger from five providers. get() passes the model
 * and view to the constructor, then uses SuggestedVideoPresenter_MembersInjector's static setters
 * to fill the error handler, adapter and feed list before returning, so a caller of get() never
 * sees those fields unset. create() only stores the providers, and newSuggestedVideoPresenter()
 * calls the constructor and leaves the three fields to the caller.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.SuggestedVideoContract;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SuggestedVideoPresenter_Factory
    implements Factory<SuggestedVideoPresenter> {
  private final Provider<SuggestedVideoContract.Model> modelProvider;

  private final Provider<SuggestedVideoContract.View> rootViewProvider;

  /**
   * Field dependencies; they reach the presenter after construction, not through its constructor.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public SuggestedVideoPresenter_Factory(
      Provider<SuggestedVideoContract.Model> modelProvider,
      Provider<SuggestedVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  @Override
  public SuggestedVideoPresenter get() {
    // A new presenter on each call, with cursor at -1, so each instance starts its feed from the
    // first page.
    SuggestedVideoPresenter instance =
        new SuggestedVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // These setters must run before the presenter is used, because every request method builds its
    // subscriber from mRxErrorHandler and the feed callbacks write to shortVideoAdapter.
    SuggestedVideoPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    SuggestedVideoPresenter_MembersInjector.injectShortVideoAdapter(
        instance, shortVideoAdapterProvider.get());
    SuggestedVideoPresenter_MembersInjector.injectFeedsList(
        instance, feedsListProvider.get());
    return instance;
  }

  public static SuggestedVideoPresenter_Factory create(
      Provider<SuggestedVideoContract.Model> modelProvider,
      Provider<SuggestedVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new SuggestedVideoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mRxErrorHandlerProvider,
        shortVideoAdapterProvider,
        feedsListProvider);
  }

  /**
   * Leaves mRxErrorHandler, shortVideoAdapter and feedsList null; loadMore then returns early, and
   * the other request methods need the fields set first.
   */
  public static SuggestedVideoPresenter newSuggestedVideoPresenter(
      SuggestedVideoContract.Model model, SuggestedVideoContract.View rootView) {
    return new SuggestedVideoPresenter(model, rootView);
  }
}
