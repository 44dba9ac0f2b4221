/*
 * Wires the finished-order screen's object graph. A Builder collects an OrderFinishModule and an
 * AppComponent, build() checks both, and the constructor runs initialize to chain providers from
 * the repository manager through the model and view to the presenter. inject delegates to a helper
 * that sets only the presenter on the activity. The presenter provider caches its value, so every
 * activity injected through one component instance shares that presenter.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.OrderFinishModule;
import com.eldatia.teacher.di.module.OrderFinishModule_ProvideOrderFinishModelFactory;
import com.eldatia.teacher.di.module.OrderFinishModule_ProvideOrderFinishViewFactory;
import com.eldatia.teacher.mvp.contract.OrderFinishContract;
import com.eldatia.teacher.mvp.model.OrderFinishModel;
import com.eldatia.teacher.mvp.model.OrderFinishModel_Factory;
import com.eldatia.teacher.mvp.presenter.OrderFinishPresenter;
import com.eldatia.teacher.mvp.presenter.OrderFinishPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.OrderFinishActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the finished-order screen. Every binding is wrapped in DoubleCheck,
 * so each provider yields one shared instance for the life of this component.
 */
public final class DaggerOrderFinishComponent implements OrderFinishComponent {
  /**
   * The fields are declared in a different order from their assignments; only the order inside
   * initialize affects behavior.
   */
  private Provider<OrderFinishModel> orderFinishModelProvider;

  private Provider<OrderFinishContract.Model> provideOrderFinishModelProvider;

  private Provider<OrderFinishContract.View> provideOrderFinishViewProvider;

  private Provider<OrderFinishPresenter> orderFinishPresenterProvider;

  /**
   * Not memoized: each get() calls the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private DaggerOrderFinishComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the model factory on the next statement captures it; each factory
    // holds the provider objects it was created with, so any reordering that puts a consumer first
    // would give it a null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Lazily built on its first get() and then cached for the component's life.
    this.orderFinishModelProvider =
        DoubleCheck.provider(OrderFinishModel_Factory.create(repositoryManagerProvider));
    // Publishes the concrete model as the contract's Model type through the module.
    this.provideOrderFinishModelProvider =
        DoubleCheck.provider(
            OrderFinishModule_ProvideOrderFinishModelFactory.create(
                builder.orderFinishModule, orderFinishModelProvider));
    // The view binding draws only on the module and not on the AppComponent.
    this.provideOrderFinishViewProvider =
        DoubleCheck.provider(
            OrderFinishModule_ProvideOrderFinishViewFactory.create(builder.orderFinishModule));
    // Assigned before the presenter factory, which takes it as its third argument.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Memoized, so repeated inject calls on this component all set the same presenter.
    this.orderFinishPresenterProvider =
        DoubleCheck.provider(
            OrderFinishPresenter_Factory.create(
                provideOrderFinishModelProvider,
                provideOrderFinishViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderFinishActivity activity) {
    injectOrderFinishActivity(activity);
  }

  /**
   * The presenter get() builds the model, view and repository lookup on first use. Returns the
   * instance it received.
   */
  private OrderFinishActivity injectOrderFinishActivity(OrderFinishActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderFinishPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderFinishModule orderFinishModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when neither was set the exception names
     * OrderFinishModule. A second build() produces an independent component with fresh providers.
     */
    public OrderFinishComponent build() {
      if (orderFinishModule == null) {
        throw new IllegalStateException(OrderFinishModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderFinishComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException on null, so build() only sees null when this
     * setter was never called; calling it again replaces the module.
     */
    public Builder orderFinishModule(OrderFinishModule orderFinishModule) {
      this.orderFinishModule = Preconditions.checkNotNull(orderFinishModule);
      return this;
    }

    /**
     * The same null rule applies; the last value set is used.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider the model factory can take.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent fails here with this message, when the model is first built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Turns AppComponent.rxErrorHandler() into a Provider for the presenter factory, read when the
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
