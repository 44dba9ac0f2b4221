/*
 * Builds PersonalHomePagePresenter objects for Dagger. get() takes a model and a view from their
 * providers and passes them to the constructor, then sets the presenter's RxErrorHandler field
 * through the members injector before returning it. Each get() call asks every provider again, so
 * whether instances are shared depends on how those providers are scoped.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.PersonalHomePageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalHomePagePresenter_Factory
    implements Factory<PersonalHomePagePresenter> {
  private final Provider<PersonalHomePageContract.Model> modelProvider;

  private final Provider<PersonalHomePageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public PersonalHomePagePresenter_Factory(
      Provider<PersonalHomePageContract.Model> modelProvider,
      Provider<PersonalHomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public PersonalHomePagePresenter get() {
    PersonalHomePagePresenter instance =
        new PersonalHomePagePresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection has to come after construction because the handler is a field, not a
    // constructor argument.
    PersonalHomePagePresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static PersonalHomePagePresenter_Factory create(
      Provider<PersonalHomePageContract.Model> modelProvider,
      Provider<PersonalHomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new PersonalHomePagePresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * This method simply returns the new PersonalHomePagePresenter.
   */
  public static PersonalHomePagePresenter newPersonalHomePagePresenter(
      PersonalHomePageContract.Model model, PersonalHomePageContract.View rootView) {
    // Unlike get(), this skips field injection, so the returned presenter's mRxErrorHandler is
    // left unassigned.
    return new PersonalHomePagePresenter(model, rootView);
  }
}
