/*
 * Builds the object graph for the withdrawal password activity and injects its presenter. A
 * Builder must receive both the screen module and AppComponent before build will create the
 * component. initialize links the repository manager from AppComponent to the concrete model. It
 * then links the module's contract Model and View, plus the app's RxErrorHandler, to one
 * SetWithdrawDepositPasswordPresenter. inject hands that presenter to the activity's mPresenter
 * field, so one component serves every activity it injects with the same presenter.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.SetWithdrawDepositPasswordModule;
import com.eldatia.teacher.di.module.SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordModelFactory;
import com.eldatia.teacher.di.module.SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordViewFactory;
import com.eldatia.teacher.mvp.contract.SetWithdrawDepositPasswordContract;
import com.eldatia.teacher.mvp.model.SetWithdrawDepositPasswordModel;
import com.eldatia.teacher.mvp.model.SetWithdrawDepositPasswordModel_Factory;
import com.eldatia.teacher.mvp.presenter.SetWithdrawDepositPasswordPresenter;
import com.eldatia.teacher.mvp.presenter.SetWithdrawDepositPasswordPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.SetWithdrawDepositPasswordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the withdrawal password screen. Every binding is wrapped in
 * DoubleCheck, so each provider yields one shared instance for the life of this component.
 */
public final class DaggerSetWithdrawDepositPasswordComponent implements SetWithdrawDepositPasswordComponent {
  /**
   * Unmemoized bridge to AppComponent; it is kept only so initialize can pass it to the model
   * factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SetWithdrawDepositPasswordModel> setWithdrawDepositPasswordModelProvider;

  /**
   * The module decides how the concrete model is exposed as the contract Model, so it receives
   * both the module instance and the memoized concrete model provider.
   */
  private Provider<SetWithdrawDepositPasswordContract.Model> provideSetWithdrawDepositPasswordModelProvider;

  private Provider<SetWithdrawDepositPasswordContract.View> provideSetWithdrawDepositPasswordViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SetWithdrawDepositPasswordPresenter> setWithdrawDepositPasswordPresenterProvider;

  /**
   * Private so that only Builder.build, after its null checks, can create a component.
   */
  private DaggerSetWithdrawDepositPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider is assigned before any provider built from it, because create captures the
    // field's value at that moment; moving a line below its consumer would hand that consumer a
    // null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.setWithdrawDepositPasswordModelProvider =
        DoubleCheck.provider(SetWithdrawDepositPasswordModel_Factory.create(repositoryManagerProvider));
    this.provideSetWithdrawDepositPasswordModelProvider =
        DoubleCheck.provider(
            SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordModelFactory.create(
                builder.setWithdrawDepositPasswordModule, setWithdrawDepositPasswordModelProvider));
    // The View comes from the module alone, not from the activity passed to inject.
    this.provideSetWithdrawDepositPasswordViewProvider =
        DoubleCheck.provider(
            SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordViewFactory.create(builder.setWithdrawDepositPasswordModule));
    // Assigned later than the repository bridge, yet still before the presenter provider that
    // consumes it, which is the only ordering this field needs.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Arguments are positional and must stay in the order
    // SetWithdrawDepositPasswordPresenter_Factory.create declares: Model, View, then error
    // handler.
    this.setWithdrawDepositPasswordPresenterProvider =
        DoubleCheck.provider(
            SetWithdrawDepositPasswordPresenter_Factory.create(
                provideSetWithdrawDepositPasswordModelProvider,
                provideSetWithdrawDepositPasswordViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(SetWithdrawDepositPasswordActivity activity) {
    // Delegates to the helper, which also returns the instance so the same helper could be used in
    // an expression.
    injectSetWithdrawDepositPasswordActivity(activity);
  }

  private SetWithdrawDepositPasswordActivity injectSetWithdrawDepositPasswordActivity(SetWithdrawDepositPasswordActivity instance) {
    // Because the provider is memoized, repeated injections through one component all receive the
    // same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, setWithdrawDepositPasswordPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SetWithdrawDepositPasswordModule setWithdrawDepositPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; whichever is missing first is reported by an IllegalStateException
     * that names its type.
     */
    public SetWithdrawDepositPasswordComponent build() {
      if (setWithdrawDepositPasswordModule == null) {
        throw new IllegalStateException(SetWithdrawDepositPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetWithdrawDepositPasswordComponent(this);
    }

    /**
     * A null argument fails at once with a NullPointerException; a repeated call simply overwrites
     * the stored module.
     */
    public Builder setWithdrawDepositPasswordModule(SetWithdrawDepositPasswordModule setWithdrawDepositPasswordModule) {
      this.setWithdrawDepositPasswordModule = Preconditions.checkNotNull(setWithdrawDepositPasswordModule);
      return this;
    }

    /**
     * Same eager null rejection for the application-level component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws a NullPointerException with this message if AppComponent returns null, each time
      // the manager is requested, since nothing here caches it.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same per-call null guard, applied to the error handler AppComponent exposes.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
