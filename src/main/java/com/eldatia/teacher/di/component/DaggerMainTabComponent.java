/*
 * Wires the main tab screen's object graph. A Builder collects a MainTabModule and an
 * AppComponent, build() checks both, and the constructor runs initialize to chain providers from
 * the repository manager through the model and view to the presenter. inject sets only the
 * presenter on the activity. Since the presenter provider caches its value, activities injected by
 * one component instance share a presenter.
 */
package com.eldatia.teacher.di.component;

import com.eldatia.teacher.di.module.MainTabModule;
import com.eldatia.teacher.di.module.MainTabModule_ProvideMainTabModelFactory;
import com.eldatia.teacher.di.module.MainTabModule_ProvideMainTabViewFactory;
import com.eldatia.teacher.mvp.contract.MainTabContract;
import com.eldatia.teacher.mvp.model.MainTabModel;
import com.eldatia.teacher.mvp.model.MainTabModel_Factory;
import com.eldatia.teacher.mvp.presenter.MainTabPresenter;
import com.eldatia.teacher.mvp.presenter.MainTabPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the main tab screen; every binding is memoized with DoubleCheck.
 */
public final class DaggerMainTabComponent implements MainTabComponent {
  /**
   * Not memoized: each get() calls the AppComponent again, unlike the DoubleCheck fields below.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MainTabModel> mainTabModelProvider;

  private Provider<MainTabContract.Model> provideMainTabModelProvider;

  private Provider<MainTabContract.View> provideMainTabViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MainTabPresenter> mainTabPresenterProvider;

  private DaggerMainTabComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each factory captures the providers it is given at create time, so this order must be kept;
    // a provider assigned after the factory that takes it would reach that factory as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The concrete model is created on its first get() and cached for this component.
    this.mainTabModelProvider =
        DoubleCheck.provider(MainTabModel_Factory.create(repositoryManagerProvider));
    // Exposes the model under the contract's Model type via the module, which receives the
    // concrete model provider.
    this.provideMainTabModelProvider =
        DoubleCheck.provider(
            MainTabModule_ProvideMainTabModelFactory.create(builder.mainTabModule, mainTabModelProvider));
    // The view binding draws only on the module and not on the AppComponent.
    this.provideMainTabViewProvider =
        DoubleCheck.provider(MainTabModule_ProvideMainTabViewFactory.create(builder.mainTabModule));
    // Must be assigned before the presenter factory on the next statement, which takes it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Memoized, so repeated inject calls on one component set the same presenter instance.
    this.mainTabPresenterProvider =
        DoubleCheck.provider(
            MainTabPresenter_Factory.create(
                provideMainTabModelProvider, provideMainTabViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MainTabActivity activity) {
    // The first get() builds the presenter and, through it, the model, view and repository manager
    // lookup; later calls reuse the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, mainTabPresenterProvider.get());
  }

  public static final class Builder {
    private MainTabModule mainTabModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither value was set the message names MainTabModule.
     * Each successful call builds a separate component with fresh providers.
     */
    public MainTabComponent build() {
      if (mainTabModule == null) {
        throw new IllegalStateException(MainTabModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainTabComponent(this);
    }

    /**
     * A null argument fails at once with a NullPointerException; a repeated call overwrites the
     * stored module.
     */
    public Builder mainTabModule(MainTabModule mainTabModule) {
      this.mainTabModule = Preconditions.checkNotNull(mainTabModule);
      return this;
    }

    /**
     * Same null rule as the module setter; the last value set is the one build() uses.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Lets the model factory take the AppComponent's repository manager as a Provider.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null from AppComponent into a NullPointerException with this message when the
      // model is first built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lets the presenter factory take the AppComponent's error handler as a Provider; each get()
   * asks the AppComponent again.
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
