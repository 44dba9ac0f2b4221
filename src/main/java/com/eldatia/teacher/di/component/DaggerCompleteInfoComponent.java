/*
 * Wires the profile screens from a CompleteInfoModule and an AppComponent. AppComponent's
 * repository manager feeds CompleteInfoModel, and the module exposes it as the contract model
 * together with its view. CompleteInfoPresenter is built from that model, the view and
 * AppComponent's RxErrorHandler. All three inject methods take the same memoized presenter, so
 * screens that share one component would share one presenter and one view. InputBaseInfoFragment
 * also receives the RxErrorHandler directly.
 */
package com.eldatia.teacher.di.component;

import com.eldatia.teacher.di.module.CompleteInfoModule;
import com.eldatia.teacher.di.module.CompleteInfoModule_ProvideCompleteInfoModelFactory;
import com.eldatia.teacher.di.module.CompleteInfoModule_ProvideCompleteInfoViewFactory;
import com.eldatia.teacher.mvp.contract.CompleteInfoContract;
import com.eldatia.teacher.mvp.model.CompleteInfoModel;
import com.eldatia.teacher.mvp.model.CompleteInfoModel_Factory;
import com.eldatia.teacher.mvp.presenter.CompleteInfoPresenter;
import com.eldatia.teacher.mvp.presenter.CompleteInfoPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.CompleteInfoActivity;
import com.eldatia.teacher.mvp.ui.fragment.InputBaseInfoFragment;
import com.eldatia.teacher.mvp.ui.fragment.InputBaseInfoFragment_MembersInjector;
import com.eldatia.teacher.mvp.ui.fragment.MyFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component of the profile screens. Each screen builds its own component, so each
 * gets its own memoized presenter bound to itself as the view.
 */
public final class DaggerCompleteInfoComponent implements CompleteInfoComponent {
  /**
   * Plain adapter over AppComponent; each get() calls repositoryManager() again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CompleteInfoModel> completeInfoModelProvider;

  private Provider<CompleteInfoContract.Model> provideCompleteInfoModelProvider;

  private Provider<CompleteInfoContract.View> provideCompleteInfoViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Wrapped in DoubleCheck, so it yields one CompleteInfoPresenter per component. Which screen
   * acts as its view depends on the module's view binding.
   */
  private Provider<CompleteInfoPresenter> completeInfoPresenterProvider;

  private DaggerCompleteInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The error handler adapter is created just before the presenter provider because only that
   * provider and InputBaseInfoFragment's injection use it. It must still be assigned before
   * CompleteInfoPresenter_Factory.create receives it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.completeInfoModelProvider =
        DoubleCheck.provider(CompleteInfoModel_Factory.create(repositoryManagerProvider));
    this.provideCompleteInfoModelProvider =
        DoubleCheck.provider(
            CompleteInfoModule_ProvideCompleteInfoModelFactory.create(builder.completeInfoModule, completeInfoModelProvider));
    this.provideCompleteInfoViewProvider =
        DoubleCheck.provider(CompleteInfoModule_ProvideCompleteInfoViewFactory.create(builder.completeInfoModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The model, view and error handler are passed as providers and resolved when the presenter is
    // first requested.
    this.completeInfoPresenterProvider =
        DoubleCheck.provider(
            CompleteInfoPresenter_Factory.create(
                provideCompleteInfoModelProvider, provideCompleteInfoViewProvider, rxErrorHandlerProvider));
  }

  /**
   * Only the presenter field is set. The first inject through this component creates the
   * presenter, and later ones reuse it.
   */
  @Override
  public void inject(CompleteInfoActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, completeInfoPresenterProvider.get());
  }

  /**
   * Gets the component's shared presenter plus its own RxErrorHandler field.
   */
  @Override
  public void inject(InputBaseInfoFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, completeInfoPresenterProvider.get());
    // Fills the fragment's injectMRrrorHandler field with the AppComponent handler the presenter
    // also uses.
    InputBaseInfoFragment_MembersInjector.injectMRrrorHandler(fragment, rxErrorHandlerProvider.get());
  }

  /**
   * Receives the same presenter instance as any other screen injected through this component.
   */
  @Override
  public void inject(MyFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, completeInfoPresenterProvider.get());
  }

  /**
   * Collects the module and AppComponent; the setters reject null.
   */
  public static final class Builder {
    private CompleteInfoModule completeInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Neither input has a default. build() throws IllegalStateException naming whichever one was
     * never set.
     */
    public CompleteInfoComponent build() {
      if (completeInfoModule == null) {
        throw new IllegalStateException(CompleteInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompleteInfoComponent(this);
    }

    public Builder completeInfoModule(CompleteInfoModule completeInfoModule) {
      this.completeInfoModule = Preconditions.checkNotNull(completeInfoModule);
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
      // A null repository manager from AppComponent becomes a NullPointerException with this
      // message, raised before CompleteInfoModel is built.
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
      // Reads AppComponent's handler on every call and rejects null the same way.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
