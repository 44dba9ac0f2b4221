/*
 * Builds OrderReceivingPresenter objects from three providers. get() constructs the presenter from
 * the model and the view, then sets its mErrorHandler field through
 * OrderReceivingPresenter_MembersInjector. create() only wraps the providers, and
 * newOrderReceivingPresenter() constructs without injecting the handler.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.OrderReceivingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderReceivingPresenter_Factory implements Factory<OrderReceivingPresenter> {
  private final Provider<OrderReceivingContract.Model> modelProvider;

  private final Provider<OrderReceivingContract.View> rootViewProvider;

  /**
   * Feeds the field named mErrorHandler, not mRxErrorHandler as in the order presenters.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderReceivingPresenter_Factory(
      Provider<OrderReceivingContract.Model> modelProvider,
      Provider<OrderReceivingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public OrderReceivingPresenter get() {
    // Every call constructs a new presenter. The handler is not yet injected while the constructor
    // runs.
    OrderReceivingPresenter instance = new OrderReceivingPresenter(modelProvider.get(), rootViewProvider.get());
    // The field write needs the finished object, so it comes after the constructor.
    OrderReceivingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static OrderReceivingPresenter_Factory create(
      Provider<OrderReceivingContract.Model> modelProvider,
      Provider<OrderReceivingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Keeps the providers without calling them until get().
    return new OrderReceivingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructor only, so mErrorHandler stays unset until injectMErrorHandler writes it.
   */
  public static OrderReceivingPresenter newOrderReceivingPresenter(OrderReceivingContract.Model model, OrderReceivingContract.View rootView) {
    return new OrderReceivingPresenter(model, rootView);
  }
}
