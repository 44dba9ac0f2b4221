/*
 * Sets up the order list screen. initialize links providers in dependency order: the app
 * component's repository manager and error handler, then the model, view, list, adapter and
 * presenter. inject then writes the presenter, the list and the adapter into an OrderListActivity.
 * A component can only be made through Builder, which needs both the module and the app component.
 * Caching is per component instance, so each build() gives a new presenter, list and adapter,
 * while several activities injected by one instance share them.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.OrderListModule;
import com.eldatia.teacher.di.module.OrderListModule_ProvideOrderListAdapterFactory;
import com.eldatia.teacher.di.module.OrderListModule_ProvideOrderListFactory;
import com.eldatia.teacher.di.module.OrderListModule_ProvideOrderListModelFactory;
import com.eldatia.teacher.di.module.OrderListModule_ProvideOrderListViewFactory;
import com.eldatia.teacher.mvp.contract.OrderListContract;
import com.eldatia.teacher.mvp.model.OrderListModel;
import com.eldatia.teacher.mvp.model.OrderListModel_Factory;
import com.eldatia.teacher.mvp.model.entry.OrderList;
import com.eldatia.teacher.mvp.presenter.OrderListPresenter;
import com.eldatia.teacher.mvp.presenter.OrderListPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.OrderListActivity;
import com.eldatia.teacher.mvp.ui.activity.OrderListActivity_MembersInjector;
import com.eldatia.teacher.mvp.ui.adapter.OrderListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the order list screen. Every binding is wrapped in
 * DoubleCheck, so each provider yields one shared instance for the life of this component.
 */
public final class DaggerOrderListComponent implements OrderListComponent {
  /**
   * Created from the list provider, so the adapter's factory receives the same cached list that
   * the presenter and the activity get.
   */
  private Provider<OrderListAdapter> provideOrderListAdapterProvider;

  private Provider<OrderListContract.Model> provideOrderListModelProvider;

  private Provider<OrderListContract.View> provideOrderListViewProvider;

  private Provider<List<OrderList>> provideOrderListProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private Provider<OrderListModel> orderListModelProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so it keeps no value of its own.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private DaggerOrderListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it is passed: the model before its module
   * binding, and the list before the adapter. DoubleCheck.provider only wraps a factory, so no
   * factory is asked for a value until the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The module's model binding below receives this cached provider, not a fresh factory, so only
    // one OrderListModel sits behind the contract Model.
    this.orderListModelProvider =
        DoubleCheck.provider(
            OrderListModel_Factory.create(repositoryManagerProvider));
    this.provideOrderListModelProvider =
        DoubleCheck.provider(
            OrderListModule_ProvideOrderListModelFactory.create(
                builder.orderListModule, orderListModelProvider));
    this.provideOrderListViewProvider =
        DoubleCheck.provider(
            OrderListModule_ProvideOrderListViewFactory.create(
                builder.orderListModule));
    this.provideOrderListProvider =
        DoubleCheck.provider(
            OrderListModule_ProvideOrderListFactory.create(
                builder.orderListModule));
    this.provideOrderListAdapterProvider =
        DoubleCheck.provider(
            OrderListModule_ProvideOrderListAdapterFactory.create(
                builder.orderListModule, provideOrderListProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The presenter takes the model, view, error handler, list and adapter providers, so it is
    // built last.
    this.orderListPresenterProvider =
        DoubleCheck.provider(
            OrderListPresenter_Factory.create(
                provideOrderListModelProvider,
                provideOrderListViewProvider,
                rxErrorHandlerProvider,
                provideOrderListProvider,
                provideOrderListAdapterProvider));
  }

  @Override
  public void inject(OrderListActivity activity) {
    injectOrderListActivity(activity);
  }

  /**
   * Presenter first, then list and adapter; all come from memoized providers, so the activity, the
   * presenter and the adapter share one list.
   */
  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    // The list and adapter are cached whatever order these get() calls run in. Injecting a second
    // activity through the same component hands it the same presenter, list and adapter.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderListPresenterProvider.get());
    OrderListActivity_MembersInjector.injectOrderList(instance, provideOrderListProvider.get());
    OrderListActivity_MembersInjector.injectOrderListAdapter(
        instance, provideOrderListAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so when both are missing only the module is
     * named in the IllegalStateException. Calling build() again gives a separate component with
     * its own cached objects over the same two inputs.
     */
    public OrderListComponent build() {
      if (orderListModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderListComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on null. A second call replaces the earlier
     * module, and the order of the setter calls does not matter.
     */
    public Builder orderListModule(OrderListModule orderListModule) {
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns appComponent.repositoryManager() into a Provider for the model factory. Each get() calls
   * through to the app component, and a null result becomes a NullPointerException with the
   * message shown.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached bridge for rxErrorHandler(). The presenter factory receives it unwrapped.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
