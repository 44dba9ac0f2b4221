/*
 * Fills the fragment's presenter, adapter and feed-list fields from three providers. injectMembers
 * takes one value from each provider on each call. The presenter is set through the base
 * fragment's injector, while the adapter and list are written straight into the fragment's
 * package-visible fields.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.presenter.SuggestedVideoPresenter;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;
import com.eldatia.teacher.mvp.ui.fragment.base.LazyFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class SuggestedVideoFragment_MembersInjector
    implements MembersInjector<SuggestedVideoFragment> {
  private final Provider<SuggestedVideoPresenter> mPresenterProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public SuggestedVideoFragment_MembersInjector(
      Provider<SuggestedVideoPresenter> mPresenterProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  /**
   * Factory that only wraps the three providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<SuggestedVideoFragment> create(
      Provider<SuggestedVideoPresenter> mPresenterProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new SuggestedVideoFragment_MembersInjector(
        mPresenterProvider, shortVideoAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(SuggestedVideoFragment instance) {
    // The presenter is set first, then the adapter, then the list.
    LazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectShortVideoAdapter(instance, shortVideoAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  public static void injectShortVideoAdapter(
      SuggestedVideoFragment instance, ShortVideoAdapter shortVideoAdapter) {
    instance.shortVideoAdapter = shortVideoAdapter;
  }

  public static void injectFeedsList(
      SuggestedVideoFragment instance, List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
