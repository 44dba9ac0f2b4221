/*
 * Creates PersonalHomeLikePresenter instances. get() builds the presenter through its constructor
 * with the model and view from the providers. It then fills the adapter and feed-list fields
 * through PersonalHomeLikePresenter_MembersInjector's static setters. There is no error-handler
 * provider, matching the presenter's two injected fields.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeLikeAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PersonalHomeLikePresenter_Factory implements Factory<PersonalHomeLikePresenter> {
  private final Provider<PersonalHomeLikeContract.Model> modelProvider;

  private final Provider<PersonalHomeLikeContract.View> rootViewProvider;

  private final Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public PersonalHomeLikePresenter_Factory(
      Provider<PersonalHomeLikeContract.Model> modelProvider,
      Provider<PersonalHomeLikeContract.View> rootViewProvider,
      Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.personalHomeLikeAdapterProvider = personalHomeLikeAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  @Override
  public PersonalHomeLikePresenter get() {
    // Constructor injection comes first; then the adapter and the list are set in the same order
    // as injectMembers.
    PersonalHomeLikePresenter instance =
        newPersonalHomeLikePresenter(modelProvider.get(), rootViewProvider.get());
    PersonalHomeLikePresenter_MembersInjector.injectPersonalHomeLikeAdapter(instance, personalHomeLikeAdapterProvider.get());
    PersonalHomeLikePresenter_MembersInjector.injectFeedsList(instance, feedsListProvider.get());
    return instance;
  }

  public static PersonalHomeLikePresenter_Factory create(
      Provider<PersonalHomeLikeContract.Model> modelProvider,
      Provider<PersonalHomeLikeContract.View> rootViewProvider,
      Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    // Same as calling the constructor with these providers.
    return new PersonalHomeLikePresenter_Factory(modelProvider, rootViewProvider, personalHomeLikeAdapterProvider, feedsListProvider);
  }

  /**
   * The returned presenter still has a null adapter and a null list until its fields are injected.
   */
  public static PersonalHomeLikePresenter newPersonalHomeLikePresenter(
      PersonalHomeLikeContract.Model model, PersonalHomeLikeContract.View rootView) {
    return new PersonalHomeLikePresenter(model, rootView);
  }
}
