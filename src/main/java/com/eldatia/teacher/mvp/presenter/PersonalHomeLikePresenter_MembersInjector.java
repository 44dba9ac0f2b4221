/*
 * Fills the two @Inject fields of an existing PersonalHomeLikePresenter, the adapter and the feed
 * list, from providers. injectMembers calls the static setters, and the factory also calls those
 * setters directly after construction.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeLikeAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PersonalHomeLikePresenter_MembersInjector implements MembersInjector<PersonalHomeLikePresenter> {
  private final Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public PersonalHomeLikePresenter_MembersInjector(
      Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.personalHomeLikeAdapterProvider = personalHomeLikeAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<PersonalHomeLikePresenter> create(
      Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new PersonalHomeLikePresenter_MembersInjector(personalHomeLikeAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(PersonalHomeLikePresenter instance) {
    // Each provider is asked once per call, the adapter first and then the list.
    injectPersonalHomeLikeAdapter(instance, personalHomeLikeAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  /**
   * A plain field write with no null check.
   */
  public static void injectPersonalHomeLikeAdapter(PersonalHomeLikePresenter instance,
      PersonalHomeLikeAdapter personalHomeLikeAdapter) {
    instance.personalHomeLikeAdapter = personalHomeLikeAdapter;
  }

  public static void injectFeedsList(PersonalHomeLikePresenter instance, List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
