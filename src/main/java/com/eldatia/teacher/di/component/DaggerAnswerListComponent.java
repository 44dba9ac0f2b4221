/*
 * Wires the answer list screen from an AnswerListModule and an AppComponent. The module supplies
 * the contract model, the view, a List of Answer and an adapter built on that list.
 * AnswerListPresenter receives the model, view, error handler, list and adapter. All module and
 * model bindings are wrapped in DoubleCheck, so the activity, the presenter and the adapter hold
 * the same List and the same adapter instance. This is how items the presenter puts in the list
 * reach the adapter the activity shows.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.AnswerListModule;
import com.eldatia.teacher.di.module.AnswerListModule_ProvideAnswerListAdapterFactory;
import com.eldatia.teacher.di.module.AnswerListModule_ProvideAnswerListFactory;
import com.eldatia.teacher.di.module.AnswerListModule_ProvideAnswerListModelFactory;
import com.eldatia.teacher.di.module.AnswerListModule_ProvideAnswerListViewFactory;
import com.eldatia.teacher.mvp.contract.AnswerListContract;
import com.eldatia.teacher.mvp.model.AnswerListModel;
import com.eldatia.teacher.mvp.model.AnswerListModel_Factory;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.presenter.AnswerListPresenter;
import com.eldatia.teacher.mvp.presenter.AnswerListPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.AnswerListActivity;
import com.eldatia.teacher.mvp.ui.activity.AnswerListActivity_MembersInjector;
import com.eldatia.teacher.mvp.ui.adapter.AnswerListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the answer list screen. Every binding is wrapped in DoubleCheck, so
 * each provider yields one shared instance for the life of this component.
 */
public final class DaggerAnswerListComponent implements AnswerListComponent {
  /**
   * One adapter per component, built on the list from provideAnswerListProvider.
   */
  private Provider<AnswerListAdapter> provideAnswerListAdapterProvider;

  private Provider<AnswerListContract.Model> provideAnswerListModelProvider;

  private Provider<AnswerListContract.View> provideAnswerListViewProvider;

  /**
   * One List instance per component. The adapter, the presenter and the activity's answerList
   * field all receive this same object.
   */
  private Provider<List<Answer>> provideAnswerListProvider;

  /**
   * Built from five providers, so creating it also creates the model, view, list and adapter if
   * they do not exist yet.
   */
  private Provider<AnswerListPresenter> answerListPresenterProvider;

  private Provider<AnswerListModel> answerListModelProvider;

  /**
   * Plain adapter over AppComponent; nothing is cached here.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private DaggerAnswerListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The list provider is assigned before the adapter provider and both come before the presenter,
   * because each later factory receives the earlier providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.answerListModelProvider =
        DoubleCheck.provider(
            AnswerListModel_Factory.create(repositoryManagerProvider));
    this.provideAnswerListModelProvider =
        DoubleCheck.provider(
            AnswerListModule_ProvideAnswerListModelFactory.create(
                builder.answerListModule, answerListModelProvider));
    this.provideAnswerListViewProvider =
        DoubleCheck.provider(
            AnswerListModule_ProvideAnswerListViewFactory.create(
                builder.answerListModule));
    this.provideAnswerListProvider =
        DoubleCheck.provider(
            AnswerListModule_ProvideAnswerListFactory.create(
                builder.answerListModule));
    // Takes the memoized list provider, not a new list, so the adapter displays the exact object
    // the presenter fills.
    this.provideAnswerListAdapterProvider =
        DoubleCheck.provider(
            AnswerListModule_ProvideAnswerListAdapterFactory.create(
                builder.answerListModule, provideAnswerListProvider));
    // The list and the adapter are passed in as providers. Since both are memoized, the presenter
    // gets the same instances the activity receives below.
    this.answerListPresenterProvider =
        DoubleCheck.provider(
            AnswerListPresenter_Factory.create(
                provideAnswerListModelProvider,
                provideAnswerListViewProvider,
                rxErrorHandlerProvider,
                provideAnswerListProvider,
                provideAnswerListAdapterProvider));
  }

  @Override
  public void inject(AnswerListActivity activity) {
    injectAnswerListActivity(activity);
  }

  private AnswerListActivity injectAnswerListActivity(AnswerListActivity instance) {
    // The presenter is fetched first. Creating it also creates the list and adapter, so the get()
    // calls that follow return those same objects.
    BaseActivity_MembersInjector.injectMPresenter(instance, answerListPresenterProvider.get());
    // The activity gets the same List the presenter and adapter use. For example, an Answer the
    // presenter adds to it is the item the adapter shows.
    AnswerListActivity_MembersInjector.injectAnswerList(
        instance, provideAnswerListProvider.get());
    // The same adapter instance the presenter received. The activity can attach it to its view
    // while the presenter updates it.
    AnswerListActivity_MembersInjector.injectAnswerListAdapter(
        instance, provideAnswerListAdapterProvider.get());
    // Hands the activity AppComponent's RxErrorHandler, for example for the
    // EldaTiaErrorHandleSubscriber list subscribers.
    AnswerListActivity_MembersInjector.injectMRrrorHandler(
        instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private AnswerListModule answerListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and AppComponent must be set. A missing one raises IllegalStateException
     * naming its class.
     */
    public AnswerListComponent build() {
      if (answerListModule == null) {
        throw new IllegalStateException(AnswerListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerListComponent(this);
    }

    public Builder answerListModule(AnswerListModule answerListModule) {
      this.answerListModule = Preconditions.checkNotNull(answerListModule);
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
      // Throws NullPointerException with this message when AppComponent returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler both to the presenter factory and to the activity's injected error
   * handler field.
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
