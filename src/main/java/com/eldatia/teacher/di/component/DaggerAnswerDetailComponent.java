/*
 * Wires the answer detail screen from an AnswerDetailModule and an AppComponent. Two plain
 * adapters read the repository manager and RxErrorHandler from AppComponent. AnswerDetailModel is
 * built on the repository manager and handed to the module as the contract model, and
 * AnswerDetailPresenter combines that model, the module's view and the error handler. The model,
 * view and presenter providers are wrapped in DoubleCheck, so each of them yields one instance per
 * component. The Builder requires both inputs before build() can create the component.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.AnswerDetailModule;
import com.eldatia.teacher.di.module.AnswerDetailModule_ProvideAnswerDetailModelFactory;
import com.eldatia.teacher.di.module.AnswerDetailModule_ProvideAnswerDetailViewFactory;
import com.eldatia.teacher.mvp.contract.AnswerDetailContract;
import com.eldatia.teacher.mvp.model.AnswerDetailModel;
import com.eldatia.teacher.mvp.model.AnswerDetailModel_Factory;
import com.eldatia.teacher.mvp.presenter.AnswerDetailPresenter;
import com.eldatia.teacher.mvp.presenter.AnswerDetailPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.AnswerDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the answer detail screen. Every binding is wrapped in DoubleCheck, so
 * each provider yields one shared instance for the life of this component.
 */
public final class DaggerAnswerDetailComponent implements AnswerDetailComponent {
  /**
   * The contract-typed model that the presenter receives. It wraps answerDetailModelProvider
   * through the module.
   */
  private Provider<AnswerDetailContract.Model> provideAnswerDetailModelProvider;

  private Provider<AnswerDetailContract.View> provideAnswerDetailViewProvider;

  private Provider<AnswerDetailPresenter> answerDetailPresenterProvider;

  private Provider<AnswerDetailModel> answerDetailModelProvider;

  /**
   * Plain adapter with no caching; it calls appComponent.repositoryManager() on every get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private DaggerAnswerDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies: the AppComponent adapters first, then the model, the
   * module's model and view, and the presenter last, because its factory takes all three.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.answerDetailModelProvider =
        DoubleCheck.provider(
            AnswerDetailModel_Factory.create(repositoryManagerProvider));
    this.provideAnswerDetailModelProvider =
        DoubleCheck.provider(
            AnswerDetailModule_ProvideAnswerDetailModelFactory.create(
                builder.answerDetailModule, answerDetailModelProvider));
    this.provideAnswerDetailViewProvider =
        DoubleCheck.provider(
            AnswerDetailModule_ProvideAnswerDetailViewFactory.create(
                builder.answerDetailModule));
    // Because this provider is wrapped in DoubleCheck, AnswerDetailPresenter and everything it
    // pulls in are created on the first get() and kept for the component's life.
    this.answerDetailPresenterProvider =
        DoubleCheck.provider(
            AnswerDetailPresenter_Factory.create(
                provideAnswerDetailModelProvider,
                provideAnswerDetailViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(AnswerDetailActivity activity) {
    injectAnswerDetailActivity(activity);
  }

  private AnswerDetailActivity injectAnswerDetailActivity(AnswerDetailActivity instance) {
    // Only the inherited presenter field is injected. The activity has no other injected members
    // here.
    BaseActivity_MembersInjector.injectMPresenter(instance, answerDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AnswerDetailModule answerDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if answerDetailModule or appComponent was never set. Setting
     * either one to null fails earlier, inside its setter.
     */
    public AnswerDetailComponent build() {
      if (answerDetailModule == null) {
        throw new IllegalStateException(AnswerDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerDetailComponent(this);
    }

    public Builder answerDetailModule(AnswerDetailModule answerDetailModule) {
      this.answerDetailModule = Preconditions.checkNotNull(answerDetailModule);
      return this;
    }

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
      // Fails fast with NullPointerException instead of passing a null repository manager on to
      // AnswerDetailModel.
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
      // The handler is re-read from AppComponent on each get(). Any caching depends on
      // AppComponent, not on this adapter.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
