/*
 * Sets the three @Inject fields of an existing PersonalHomeDynamicallyPresenter from providers.
 * injectMembers takes one value from each provider and hands it to a static setter. The factory
 * calls the same static setters directly after construction, so both paths assign the same fields
 * in the same order. The setters write the presenter's package-private fields directly, which
 * requires this class to be in the presenter's package.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalHomeDynamicallyPresenter_MembersInjector implements MembersInjector<PersonalHomeDynamicallyPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public PersonalHomeDynamicallyPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.personalHomeDynamicallyAdapterProvider = personalHomeDynamicallyAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  /**
   * Returns a new injector that only holds the given providers.
   */
  public static MembersInjector<PersonalHomeDynamicallyPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new PersonalHomeDynamicallyPresenter_MembersInjector(mRxErrorHandlerProvider,
        personalHomeDynamicallyAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(PersonalHomeDynamicallyPresenter instance) {
    // Each provider is asked once per call. Injecting the same presenter again reassigns all three
    // fields with whatever the providers return at that moment.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectPersonalHomeDynamicallyAdapter(instance, personalHomeDynamicallyAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  /**
   * Each setter is a plain field write with no null check, so a null from a provider is stored as
   * it is.
   */
  public static void injectMRxErrorHandler(PersonalHomeDynamicallyPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectPersonalHomeDynamicallyAdapter(
      PersonalHomeDynamicallyPresenter instance,
      PersonalHomeDynamicallyAdapter personalHomeDynamicallyAdapter) {
    instance.personalHomeDynamicallyAdapter = personalHomeDynamicallyAdapter;
  }

  public static void injectFeedsList(PersonalHomeDynamicallyPresenter instance,
      List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
