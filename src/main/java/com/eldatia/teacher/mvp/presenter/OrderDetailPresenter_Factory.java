/*
 * Builds OrderDetailPresenter objects for dependency injection. The constructor only keeps three
 * providers. Each get() call pulls a model and a view, runs the presenter constructor, and then
 * writes the RxErrorHandler field through OrderDetailPresenter_MembersInjector. create() wraps the
 * same providers, while newOrderDetailPresenter() runs the constructor alone.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.OrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Providers are stored, not called, so nothing is resolved until get() runs.
 */
public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailContract.Model> modelProvider;

  private final Provider<OrderDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OrderDetailPresenter_Factory(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Every call makes a new presenter. The error handler is not injected yet while the
    // constructor runs.
    OrderDetailPresenter instance = new OrderDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // This field write happens after construction, which is why it goes through the members
    // injector and not the constructor.
    OrderDetailPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static OrderDetailPresenter_Factory create(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new OrderDetailPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Skips every provider, so the returned presenter has no injected mRxErrorHandler until
   * injectMRxErrorHandler sets one.
   */
  public static OrderDetailPresenter newOrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
    return new OrderDetailPresenter(model, rootView);
  }
}
