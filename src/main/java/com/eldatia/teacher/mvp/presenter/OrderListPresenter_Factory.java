/*
 * Creates OrderListPresenter objects from five providers. The model and the view go to the
 * constructor. The error handler, the order list and the list adapter are then written into fields
 * through OrderListPresenter_MembersInjector. Each get() call asks every provider once, so whether
 * two presenters share a list or an adapter depends on what those providers return.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.OrderListContract;
import com.eldatia.teacher.mvp.model.entry.OrderList;
import com.eldatia.teacher.mvp.ui.adapter.OrderListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only providers, so building the factory resolves nothing.
 */
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final Provider<OrderListContract.Model> modelProvider;

  private final Provider<OrderListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  /**
   * Supplies the list that is written into the presenter's orderList field.
   */
  private final Provider<List<OrderList>> orderListProvider;

  /**
   * Supplies the adapter that requestOrderList() fills with rows.
   */
  private final Provider<OrderListAdapter> orderListAdapterProvider;

  public OrderListPresenter_Factory(
      Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<OrderList>> orderListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.orderListProvider = orderListProvider;
    this.orderListAdapterProvider = orderListAdapterProvider;
  }

  @Override
  public OrderListPresenter get() {
    // A new presenter per call. None of the three injected fields is set while the constructor
    // runs.
    OrderListPresenter instance = new OrderListPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are filled in a fixed order after construction: error handler, then list, then
    // adapter. A provider that throws leaves the fields after it unset.
    OrderListPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    OrderListPresenter_MembersInjector.injectOrderList(instance, orderListProvider.get());
    OrderListPresenter_MembersInjector.injectOrderListAdapter(instance, orderListAdapterProvider.get());
    return instance;
  }

  public static OrderListPresenter_Factory create(
      Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<OrderList>> orderListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    // Only stores the providers; the first real construction happens in get().
    return new OrderListPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider, orderListProvider, orderListAdapterProvider);
  }

  /**
   * Runs only the constructor. The handler, list and adapter fields stay unset until the static
   * inject methods or a members injector fill them.
   */
  public static OrderListPresenter newOrderListPresenter(OrderListContract.Model model, OrderListContract.View rootView) {
    return new OrderListPresenter(model, rootView);
  }
}
