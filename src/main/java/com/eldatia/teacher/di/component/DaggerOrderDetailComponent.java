/*
 * Wires the order detail screen's object graph. A Builder collects an OrderDetailModule and an
 * AppComponent, build() checks both, and the constructor runs initialize to chain providers from
 * the repository manager through the model and view to the presenter. inject delegates to a helper
 * that sets only the presenter on the activity. The presenter provider caches its value, so
 * activities injected by one component instance share it.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.OrderDetailModule;
import com.eldatia.teacher.di.module.OrderDetailModule_ProvideOrderDetailModelFactory;
import com.eldatia.teacher.di.module.OrderDetailModule_ProvideOrderDetailViewFactory;
import com.eldatia.teacher.mvp.contract.OrderDetailContract;
import com.eldatia.teacher.mvp.model.OrderDetailModel;
import com.eldatia.teacher.mvp.model.OrderDetailModel_Factory;
import com.eldatia.teacher.mvp.presenter.OrderDetailPresenter;
import com.eldatia.teacher.mvp.presenter.OrderDetailPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.OrderDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the order detail screen. Every binding is wrapped in DoubleCheck, so
 * each provider yields one shared instance for the life of this component.
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Unlike the DoubleCheck fields, this adapter keeps no value; every get() goes back to the
   * AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<OrderDetailContract.Model> provideOrderDetailModelProvider;

  private Provider<OrderDetailContract.View> provideOrderDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The assignment order matters because each factory captures the providers it is given at
    // create time; a provider assigned later would be passed as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Created on its first get() and cached, so one model serves this component.
    this.orderDetailModelProvider =
        DoubleCheck.provider(OrderDetailModel_Factory.create(repositoryManagerProvider));
    // Exposes the model as the contract's Model type through the module.
    this.provideOrderDetailModelProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideOrderDetailModelFactory.create(
                builder.orderDetailModule, orderDetailModelProvider));
    // The view binding draws only on the module and not on the AppComponent.
    this.provideOrderDetailViewProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideOrderDetailViewFactory.create(builder.orderDetailModule));
    // Must be assigned before the presenter factory below, which takes it as its last argument.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Memoized; the first inject builds the presenter and later injects on the same component
    // reuse it.
    this.orderDetailPresenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenter_Factory.create(
                provideOrderDetailModelProvider,
                provideOrderDetailViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  /**
   * The presenter get() on first use builds the model, view and repository lookup behind it.
   * Returns the instance it received.
   */
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither value set the exception names
     * OrderDetailModule. Every call returns a new component with its own providers.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * A null argument throws a NullPointerException here; a later call overwrites the earlier
     * module.
     */
    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    /**
     * Same null rule as the module setter; the last value set is what build() uses.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Hands AppComponent.repositoryManager() to the model factory as a Provider.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException with this message when the model
      // is first built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands AppComponent.rxErrorHandler() to the presenter factory; it is read once, when the
   * presenter is first created.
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
