/*
 * Supplies MainTabPresenter instances to Dagger: get() draws the model and view from their
 * providers, runs the @Inject constructor, then writes the error handler into the presenter's
 * field through MainTabPresenter_MembersInjector. No instance is cached here, so each get() builds
 * a new presenter and asks every provider again.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.MainTabContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainTabPresenter_Factory implements Factory<MainTabPresenter> {
  private final Provider<MainTabContract.Model> modelProvider;

  private final Provider<MainTabContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MainTabPresenter_Factory(
      Provider<MainTabContract.Model> modelProvider,
      Provider<MainTabContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MainTabPresenter get() {
    MainTabPresenter instance = new MainTabPresenter(modelProvider.get(), rootViewProvider.get());
    // This happens after construction because the handler is a field, not a constructor argument.
    MainTabPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MainTabPresenter_Factory create(
      Provider<MainTabContract.Model> modelProvider,
      Provider<MainTabContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MainTabPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection, so the returned presenter's mErrorHandler stays null until something
   * sets it.
   */
  public static MainTabPresenter newMainTabPresenter(
      MainTabContract.Model model, MainTabContract.View rootView) {
    return new MainTabPresenter(model, rootView);
  }
}
