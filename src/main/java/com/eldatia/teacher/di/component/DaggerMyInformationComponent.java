/*
 * Wires the my information screen's object graph. A Builder collects a MyInformationModule and an
 * AppComponent, build() checks both, and the constructor runs initialize to chain providers from
 * the repository manager through the model and view to the presenter. inject sets the presenter
 * and the RxErrorHandler on the activity. The presenter provider caches, but the error handler
 * adapter does not, so the handler is requested from AppComponent on every injection and again
 * whenever the presenter is first built.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.MyInformationModule;
import com.eldatia.teacher.di.module.MyInformationModule_ProvideMyInformationModelFactory;
import com.eldatia.teacher.di.module.MyInformationModule_ProvideMyInformationViewFactory;
import com.eldatia.teacher.mvp.contract.MyInformationContract;
import com.eldatia.teacher.mvp.model.MyInformationModel;
import com.eldatia.teacher.mvp.model.MyInformationModel_Factory;
import com.eldatia.teacher.mvp.presenter.MyInformationPresenter;
import com.eldatia.teacher.mvp.presenter.MyInformationPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.MyInformationActivity;
import com.eldatia.teacher.mvp.ui.activity.MyInformationActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the my information screen. Every binding is wrapped in DoubleCheck,
 * so each provider yields one shared instance for the life of this component.
 */
public final class DaggerMyInformationComponent implements MyInformationComponent {
  /**
   * Not memoized: each get() calls the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MyInformationModel> myInformationModelProvider;

  private Provider<MyInformationContract.Model> provideMyInformationModelProvider;

  private Provider<MyInformationContract.View> provideMyInformationViewProvider;

  /**
   * Read in two places: by the presenter factory and directly by the activity injection.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MyInformationPresenter> myInformationPresenterProvider;

  private DaggerMyInformationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters because each factory captures the providers passed to it at create time; a
    // provider assigned after its consumer would reach that consumer as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The concrete model is constructed on its first get() and cached for the life of this
    // component.
    this.myInformationModelProvider =
        DoubleCheck.provider(MyInformationModel_Factory.create(repositoryManagerProvider));
    // Presents the concrete model under the contract's Model type via the module.
    this.provideMyInformationModelProvider =
        DoubleCheck.provider(
            MyInformationModule_ProvideMyInformationModelFactory.create(
                builder.myInformationModule, myInformationModelProvider));
    // The view binding draws only on the module and not on the AppComponent.
    this.provideMyInformationViewProvider =
        DoubleCheck.provider(
            MyInformationModule_ProvideMyInformationViewFactory.create(builder.myInformationModule));
    // Assigned before the presenter factory that takes it, and kept as a field because the
    // injection helper also reads it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Memoized, so every inject on this component sets the same presenter.
    this.myInformationPresenterProvider =
        DoubleCheck.provider(
            MyInformationPresenter_Factory.create(
                provideMyInformationModelProvider,
                provideMyInformationViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(MyInformationActivity activity) {
    injectMyInformationActivity(activity);
  }

  /**
   * The presenter is set first; on the first call its get() builds the model, view and repository
   * lookup. The error handler is then fetched separately from AppComponent. Returns the instance
   * it received.
   */
  private MyInformationActivity injectMyInformationActivity(MyInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myInformationPresenterProvider.get());
    MyInformationActivity_MembersInjector.injectMRrrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyInformationModule myInformationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with both missing the message names
     * MyInformationModule. Each call creates a separate component with fresh providers.
     */
    public MyInformationComponent build() {
      if (myInformationModule == null) {
        throw new IllegalStateException(MyInformationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyInformationComponent(this);
    }

    /**
     * Null fails at once with a NullPointerException; a repeated call replaces the stored module.
     */
    public Builder myInformationModule(MyInformationModule myInformationModule) {
      this.myInformationModule = Preconditions.checkNotNull(myInformationModule);
      return this;
    }

    /**
     * Follows the same null rule; the last value set is used.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() into a Provider for the model factory.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent turns into a NullPointerException with this message when the
      // model is first built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.rxErrorHandler() into a Provider; serves both the presenter factory and
   * the direct field injection.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Because this check runs on each get(), a null handler fails either when the presenter is
      // first built or on each activity injection.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
