/*
 * Dagger MembersInjector for the dynamic-feed fragment that fills its three @Inject fields from
 * providers. injectMembers sets the presenter through the base class's injector, then the adapter,
 * then the feed list. It calls get() on each provider once per call, so the providers' scopes
 * decide whether instances are shared. The static create method and the per-field inject methods
 * let callers build the injector or set single fields directly.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.presenter.PersonalHomeDynamicallyPresenter;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;
import com.eldatia.teacher.mvp.ui.fragment.base.HeaderViewPagerFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PersonalHomeDynamicallyFragment_MembersInjector
    implements MembersInjector<PersonalHomeDynamicallyFragment> {
  private final Provider<PersonalHomeDynamicallyPresenter> mPresenterProvider;

  private final Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider;

  /**
   * Supplies the List<Feeds> that the fragment indexes by adapter position.
   */
  private final Provider<List<Feeds>> feedsListProvider;

  public PersonalHomeDynamicallyFragment_MembersInjector(
      Provider<PersonalHomeDynamicallyPresenter> mPresenterProvider,
      Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.personalHomeDynamicallyAdapterProvider = personalHomeDynamicallyAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<PersonalHomeDynamicallyFragment> create(
      Provider<PersonalHomeDynamicallyPresenter> mPresenterProvider,
      Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new PersonalHomeDynamicallyFragment_MembersInjector(
        mPresenterProvider, personalHomeDynamicallyAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(PersonalHomeDynamicallyFragment instance) {
    // The presenter field belongs to the base fragment, so its own injector sets it.
    HeaderViewPagerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPersonalHomeDynamicallyAdapter(instance, personalHomeDynamicallyAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  public static void injectPersonalHomeDynamicallyAdapter(PersonalHomeDynamicallyFragment instance,
      PersonalHomeDynamicallyAdapter personalHomeDynamicallyAdapter) {
    instance.personalHomeDynamicallyAdapter = personalHomeDynamicallyAdapter;
  }

  public static void injectFeedsList(PersonalHomeDynamicallyFragment instance,
      List<Feeds> feedsList) {
    // Assigns the list reference as given; no copy is made here.
    instance.feedsList = feedsList;
  }
}
