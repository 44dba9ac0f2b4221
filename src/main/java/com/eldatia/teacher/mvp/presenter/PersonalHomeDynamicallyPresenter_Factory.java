/*
 * Builds a PersonalHomeDynamicallyPresenter from five providers. get() first calls the constructor
 * with the provided model and view, then sets the three field dependencies through the members
 * injector's static setters. Each get() call asks every provider once and returns a new presenter.
 * The constructor and create only store the providers.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalHomeDynamicallyPresenter_Factory
    implements Factory<PersonalHomeDynamicallyPresenter> {
  private final Provider<PersonalHomeDynamicallyContract.Model> modelProvider;

  private final Provider<PersonalHomeDynamicallyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public PersonalHomeDynamicallyPresenter_Factory(
      Provider<PersonalHomeDynamicallyContract.Model> modelProvider,
      Provider<PersonalHomeDynamicallyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.personalHomeDynamicallyAdapterProvider = personalHomeDynamicallyAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  @Override
  public PersonalHomeDynamicallyPresenter get() {
    // The constructor has to run first because the field setters need an instance. The fields are
    // then set in the order error handler, adapter, list, which matches injectMembers in the
    // members injector.
    PersonalHomeDynamicallyPresenter instance =
        newPersonalHomeDynamicallyPresenter(modelProvider.get(), rootViewProvider.get());
    PersonalHomeDynamicallyPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    PersonalHomeDynamicallyPresenter_MembersInjector.injectPersonalHomeDynamicallyAdapter(instance, personalHomeDynamicallyAdapterProvider.get());
    PersonalHomeDynamicallyPresenter_MembersInjector.injectFeedsList(instance, feedsListProvider.get());
    return instance;
  }

  public static PersonalHomeDynamicallyPresenter_Factory create(
      Provider<PersonalHomeDynamicallyContract.Model> modelProvider,
      Provider<PersonalHomeDynamicallyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    // Same as calling the constructor with these providers.
    return new PersonalHomeDynamicallyPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider, personalHomeDynamicallyAdapterProvider, feedsListProvider);
  }

  /**
   * Passes only the constructor arguments. The presenter's injected fields stay null until the
   * injector setters are applied.
   */
  public static PersonalHomeDynamicallyPresenter newPersonalHomeDynamicallyPresenter(
      PersonalHomeDynamicallyContract.Model model,
      PersonalHomeDynamicallyContract.View rootView) {
    return new PersonalHomeDynamicallyPresenter(model, rootView);
  }
}
