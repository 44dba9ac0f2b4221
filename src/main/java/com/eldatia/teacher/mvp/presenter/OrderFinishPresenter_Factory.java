/*
 * Builds OrderFinishPresenter objects from three providers. get() passes the model and the view to
 * the constructor, then sets the RxErrorHandler field through
 * OrderFinishPresenter_MembersInjector. create() wraps the providers, and
 * newOrderFinishPresenter() only constructs.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.OrderFinishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers rather than values, so each get() resolves its dependencies again.
 */
public final class OrderFinishPresenter_Factory implements Factory<OrderFinishPresenter> {
  private final Provider<OrderFinishContract.Model> modelProvider;

  private final Provider<OrderFinishContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OrderFinishPresenter_Factory(
      Provider<OrderFinishContract.Model> modelProvider,
      Provider<OrderFinishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public OrderFinishPresenter get() {
    // A new presenter per call. The handler is not injected while the constructor runs.
    OrderFinishPresenter instance = new OrderFinishPresenter(modelProvider.get(), rootViewProvider.get());
    // Must follow construction, because it writes a field on the finished object.
    OrderFinishPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static OrderFinishPresenter_Factory create(
      Provider<OrderFinishContract.Model> modelProvider,
      Provider<OrderFinishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new OrderFinishPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Runs only the constructor, so mRxErrorHandler stays unset until injectMRxErrorHandler is
   * called.
   */
  public static OrderFinishPresenter newOrderFinishPresenter(OrderFinishContract.Model model, OrderFinishContract.View rootView) {
    return new OrderFinishPresenter(model, rootView);
  }
}
