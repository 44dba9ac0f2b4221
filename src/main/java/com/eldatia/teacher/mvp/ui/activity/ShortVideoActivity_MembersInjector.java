/*
 * Fills ShortVideoActivity's injected fields from Dagger providers: first the presenter, through
 * the base activity's injector, then the adapter and the feed list. Each injectMembers call asks
 * each provider for one value, so the providers' scoping decides whether instances are shared. The
 * static helpers assign the package-visible fields directly and can be called on their own.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.presenter.ShortVideoPresenter;
import com.eldatia.teacher.mvp.ui.activity.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoActivity_MembersInjector
    implements MembersInjector<ShortVideoActivity> {
  private final Provider<ShortVideoPresenter> mPresenterProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public ShortVideoActivity_MembersInjector(
      Provider<ShortVideoPresenter> mPresenterProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<ShortVideoActivity> create(
      Provider<ShortVideoPresenter> mPresenterProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new ShortVideoActivity_MembersInjector(
        mPresenterProvider, shortVideoAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(ShortVideoActivity instance) {
    // The presenter is set first through the base injector, before the adapter and the list.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectShortVideoAdapter(instance, shortVideoAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  public static void injectShortVideoAdapter(
      ShortVideoActivity instance, ShortVideoAdapter shortVideoAdapter) {
    instance.shortVideoAdapter = shortVideoAdapter;
  }

  public static void injectFeedsList(ShortVideoActivity instance, List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
