/*
 * Wires the answer tab's objects from an AnswerModule and an AppComponent. The repository manager
 * and RxErrorHandler are read from AppComponent. AnswerModel is built on the repository manager,
 * and the module exposes it as the contract model alongside the view. AnswersPresenter is then
 * built from that model, the view and the error handler. Every binding except the two AppComponent
 * adapters is wrapped in DoubleCheck, so repeated get() calls on one component return the same
 * instance.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.AnswerModule;
import com.eldatia.teacher.di.module.AnswerModule_ProvideAnswerModelFactory;
import com.eldatia.teacher.di.module.AnswerModule_ProvideAnswerViewFactory;
import com.eldatia.teacher.mvp.contract.AnswerContract;
import com.eldatia.teacher.mvp.model.AnswerModel;
import com.eldatia.teacher.mvp.model.AnswerModel_Factory;
import com.eldatia.teacher.mvp.presenter.AnswersPresenter;
import com.eldatia.teacher.mvp.presenter.AnswersPresenter_Factory;
import com.eldatia.teacher.mvp.ui.fragment.AnswerFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the answer tab. Every binding is wrapped in DoubleCheck, so each
 * provider yields one shared instance for the life of this component.
 */
public final class DaggerAnswerComponent implements AnswerComponent {
  /**
   * AnswerModel as the module exposes it through the contract type. The presenter is built on this
   * provider, not on answerModelProvider.
   */
  private Provider<AnswerContract.Model> provideAnswerModelProvider;

  private Provider<AnswerContract.View> provideAnswerViewProvider;

  private Provider<AnswersPresenter> answersPresenterProvider;

  private Provider<AnswerModel> answerModelProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private DaggerAnswerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment passes providers that must already be set. Moving a line above the providers
   * it uses would hand that factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.answerModelProvider =
        DoubleCheck.provider(
            AnswerModel_Factory.create(repositoryManagerProvider));
    this.provideAnswerModelProvider =
        DoubleCheck.provider(
            AnswerModule_ProvideAnswerModelFactory.create(
                builder.answerModule, answerModelProvider));
    this.provideAnswerViewProvider =
        DoubleCheck.provider(
            AnswerModule_ProvideAnswerViewFactory.create(
                builder.answerModule));
    this.answersPresenterProvider =
        DoubleCheck.provider(
            AnswersPresenter_Factory.create(
                provideAnswerModelProvider,
                provideAnswerViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(AnswerFragment fragment) {
    injectAnswerFragment(fragment);
  }

  private AnswerFragment injectAnswerFragment(AnswerFragment instance) {
    // The first inject creates the presenter, together with its model and view. Later injects
    // through the same component reuse that one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, answersPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AnswerModule answerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. The setters reject null through checkNotNull, and build() throws
     * IllegalStateException for any input that was never set.
     */
    public AnswerComponent build() {
      if (answerModule == null) {
        throw new IllegalStateException(AnswerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerComponent(this);
    }

    public Builder answerModule(AnswerModule answerModule) {
      this.answerModule = Preconditions.checkNotNull(answerModule);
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
      // Asks AppComponent on every call and throws NullPointerException with this message if it
      // returns null.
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
      // Same pattern as above: AppComponent's error handler is fetched on every call, and null is
      // rejected.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
