/*
 * Sets the three field dependencies of an already built ShortVideoPresenter. injectMembers pulls
 * one value from each provider and hands it to a static setter, and the factory calls the same
 * static setters right after the constructor. The setters write the presenter's fields directly,
 * which needs package access, so this class lives in the presenter's package.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShortVideoPresenter_MembersInjector
    implements MembersInjector<ShortVideoPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public ShortVideoPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<ShortVideoPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new ShortVideoPresenter_MembersInjector(
        mRxErrorHandlerProvider, shortVideoAdapterProvider, feedsListProvider);
  }

  /**
   * Each call asks every provider again, so injecting the same presenter twice replaces all three
   * fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ShortVideoPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectShortVideoAdapter(instance, shortVideoAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  /**
   * Plain assignment with no null check; a null handler is stored as is.
   */
  public static void injectMRxErrorHandler(
      ShortVideoPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectShortVideoAdapter(
      ShortVideoPresenter instance, ShortVideoAdapter shortVideoAdapter) {
    instance.shortVideoAdapter = shortVideoAdapter;
  }

  public static void injectFeedsList(
      ShortVideoPresenter instance, List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
