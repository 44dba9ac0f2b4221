/*
 * Sets the RxErrorHandler field of a PersonalHomePagePresenter for Dagger. injectMembers takes a
 * handler from the stored provider and passes it to the static injectMRxErrorHandler, which the
 * factory also calls directly after construction.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalHomePagePresenter_MembersInjector
    implements MembersInjector<PersonalHomePagePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public PersonalHomePagePresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<PersonalHomePagePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new PersonalHomePagePresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PersonalHomePagePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      PersonalHomePagePresenter instance, RxErrorHandler mRxErrorHandler) {
    // This is a direct field write, so the presenter's field must stay visible within this
    // package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
