/*
 * Sets up one presenter for three targets: the order receiving fragment, ConnectingAvtivity and
 * OrderReceivingSuccessActivity. initialize feeds the app component's repository manager into the
 * model. It then combines the model, the module's view and the error handler into the presenter.
 * Because the presenter provider is cached, every target injected by the same component instance
 * gets the same presenter object. Only the two activities also get the error handler. A component
 * is made through Builder, with both the module and the app component set.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.OrderReceivingModule;
import com.eldatia.teacher.di.module.OrderReceivingModule_ProvideOrderReceivingModelFactory;
import com.eldatia.teacher.di.module.OrderReceivingModule_ProvideOrderReceivingViewFactory;
import com.eldatia.teacher.mvp.contract.OrderReceivingContract;
import com.eldatia.teacher.mvp.model.OrderReceivingModel;
import com.eldatia.teacher.mvp.model.OrderReceivingModel_Factory;
import com.eldatia.teacher.mvp.presenter.OrderReceivingPresenter;
import com.eldatia.teacher.mvp.presenter.OrderReceivingPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.ConnectingAvtivity;
import com.eldatia.teacher.mvp.ui.activity.ConnectingAvtivity_MembersInjector;
import com.eldatia.teacher.mvp.ui.activity.OrderReceivingSuccessActivity;
import com.eldatia.teacher.mvp.ui.activity.OrderReceivingSuccessActivity_MembersInjector;
import com.eldatia.teacher.mvp.ui.fragment.OrderReceivingFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the order receiving fragment and the two call screens. Every binding
 * is wrapped in DoubleCheck, so each provider yields one shared instance for the life of this
 * component.
 */
public final class DaggerOrderReceivingComponent implements OrderReceivingComponent {
  /**
   * Concrete model. The module's contract Model binding is created from this cached provider.
   */
  private Provider<OrderReceivingModel> orderReceivingModelProvider;

  private Provider<OrderReceivingContract.Model> provideOrderReceivingModelProvider;

  private Provider<OrderReceivingContract.View> provideOrderReceivingViewProvider;

  /**
   * One cached presenter, handed out by all three inject methods of this component instance.
   */
  private Provider<OrderReceivingPresenter> orderReceivingPresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Used in two places: as an input to the presenter factory, and directly by the two activity
   * injectors. It keeps no cache, so each get() asks the app component again.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private DaggerOrderReceivingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creation order follows dependencies: the repository manager, then the model, the module's
   * model and view, then the error handler, and last the presenter. No presenter exists until an
   * inject method calls get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.orderReceivingModelProvider =
        DoubleCheck.provider(OrderReceivingModel_Factory.create(repositoryManagerProvider));
    this.provideOrderReceivingModelProvider =
        DoubleCheck.provider(
            OrderReceivingModule_ProvideOrderReceivingModelFactory.create(
                builder.orderReceivingModule, orderReceivingModelProvider));
    this.provideOrderReceivingViewProvider =
        DoubleCheck.provider(
            OrderReceivingModule_ProvideOrderReceivingViewFactory.create(builder.orderReceivingModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.orderReceivingPresenterProvider =
        DoubleCheck.provider(
            OrderReceivingPresenter_Factory.create(
                provideOrderReceivingModelProvider,
                provideOrderReceivingViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderReceivingFragment fragment) {
    injectOrderReceivingFragment(fragment);
  }

  @Override
  public void inject(OrderReceivingSuccessActivity activity) {
    injectOrderReceivingSuccessActivity(activity);
  }

  @Override
  public void inject(ConnectingAvtivity activity) {
    injectConnectingAvtivity(activity);
  }

  /**
   * The fragment gets only the presenter, set through the BaseFragment injector instead of the
   * BaseActivity one.
   */
  private OrderReceivingFragment injectOrderReceivingFragment(OrderReceivingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, orderReceivingPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter is set first and the error handler second. The handler is fetched from the app
   * component on this call, not from a cache.
   */
  private OrderReceivingSuccessActivity injectOrderReceivingSuccessActivity(
      OrderReceivingSuccessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderReceivingPresenterProvider.get());
    OrderReceivingSuccessActivity_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Sets the same two fields as the success screen. An instance shared with the fragment therefore
   * gives all three targets one presenter.
   */
  private ConnectingAvtivity injectConnectingAvtivity(ConnectingAvtivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderReceivingPresenterProvider.get());
    ConnectingAvtivity_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderReceivingModule orderReceivingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the canonical name of the first missing input, checking
     * the module first. Each successful call returns a new component with its own presenter.
     */
    public OrderReceivingComponent build() {
      if (orderReceivingModule == null) {
        throw new IllegalStateException(OrderReceivingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderReceivingComponent(this);
    }

    /**
     * checkNotNull throws at once on null, so build() can only find null for a setter that was
     * never called.
     */
    public Builder orderReceivingModule(OrderReceivingModule orderReceivingModule) {
      this.orderReceivingModule = Preconditions.checkNotNull(orderReceivingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns appComponent.repositoryManager() into Provider form with no caching. A null result
   * becomes a NullPointerException carrying the message below.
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
   * Same bridge for rxErrorHandler(). Every activity injection calls get() on it, so the app
   * component is asked once for each such injection.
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
