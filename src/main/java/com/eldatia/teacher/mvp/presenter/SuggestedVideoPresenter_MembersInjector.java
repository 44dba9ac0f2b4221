/*
 * Fills the three field-injected members of an already constructed SuggestedVideoPresenter: the
 * error handler, the short video adapter and the feed list. A caller builds the injector with
 * create or the constructor, passing one provider per field, then calls injectMembers once per
 * presenter. The static inject methods set a single field to a given value without needing an
 * injector instance. Each injectMembers call asks every provider again, so whether two presenters
 * share an adapter or list depends on how those providers are scoped.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SuggestedVideoPresenter_MembersInjector
    implements MembersInjector<SuggestedVideoPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public SuggestedVideoPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<SuggestedVideoPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new SuggestedVideoPresenter_MembersInjector(
        mRxErrorHandlerProvider, shortVideoAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(SuggestedVideoPresenter instance) {
    // Values are taken from the providers here, at injection time, not when the injector is built.
    // A provider that throws stops injection midway, leaving the later fields unset.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectShortVideoAdapter(instance, shortVideoAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  public static void injectMRxErrorHandler(
      SuggestedVideoPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectShortVideoAdapter(
      SuggestedVideoPresenter instance, ShortVideoAdapter shortVideoAdapter) {
    instance.shortVideoAdapter = shortVideoAdapter;
  }

  public static void injectFeedsList(
      SuggestedVideoPresenter instance, List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
