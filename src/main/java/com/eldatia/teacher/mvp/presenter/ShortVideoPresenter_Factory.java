/*
 * Builds ShortVideoPresenter objects for Dagger. It holds one Provider per dependency, calls the
 * constructor with the model and view, then sets the three field dependencies through
 * ShortVideoPresenter_MembersInjector's static setters before returning the object. Each get()
 * asks every provider again, so whether presenters share an adapter or feed list depends on how
 * those providers are scoped. create() only wraps the providers, and newShortVideoPresenter() runs
 * the constructor alone.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.ShortVideoContract;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShortVideoPresenter_Factory
    implements Factory<ShortVideoPresenter> {
  /**
   * Model and view go to the constructor; the other three providers feed field injection after
   * construction.
   */
  private final Provider<ShortVideoContract.Model> modelProvider;

  private final Provider<ShortVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public ShortVideoPresenter_Factory(
      Provider<ShortVideoContract.Model> modelProvider,
      Provider<ShortVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  @Override
  public ShortVideoPresenter get() {
    // Construction must come first because the setters below write into the object it returns, and
    // the three fields stay null until those calls run.
    ShortVideoPresenter instance =
        new ShortVideoPresenter(modelProvider.get(), rootViewProvider.get());
    ShortVideoPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    ShortVideoPresenter_MembersInjector.injectShortVideoAdapter(
        instance, shortVideoAdapterProvider.get());
    ShortVideoPresenter_MembersInjector.injectFeedsList(
        instance, feedsListProvider.get());
    return instance;
  }

  public static ShortVideoPresenter_Factory create(
      Provider<ShortVideoContract.Model> modelProvider,
      Provider<ShortVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new ShortVideoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mRxErrorHandlerProvider,
        shortVideoAdapterProvider,
        feedsListProvider);
  }

  /**
   * Returns a presenter without its injected fields; the caller must set mRxErrorHandler,
   * shortVideoAdapter and feedsList itself, for example through the members injector's static
   * setters.
   */
  public static ShortVideoPresenter newShortVideoPresenter(
      ShortVideoContract.Model model, ShortVideoContract.View rootView) {
    return new ShortVideoPresenter(model, rootView);
  }
}
