/*
 * Wires the trade record list screen: the Builder takes a TradeRecordListModule and an
 * AppComponent, initialize links the providers, and inject hands the activity its presenter and
 * adapter. Each provider is wrapped in DoubleCheck, so each component instance creates at most one
 * model, view, list, adapter and presenter. The adapter and the presenter draw on the same cached
 * list, and the presenter gets the same adapter object that the activity receives.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.TradeRecordListModule;
import com.eldatia.teacher.di.module.TradeRecordListModule_ProvideOrderListAdapterFactory;
import com.eldatia.teacher.di.module.TradeRecordListModule_ProvideTradeRecordListFactory;
import com.eldatia.teacher.di.module.TradeRecordListModule_ProvideTradeRecordListModelFactory;
import com.eldatia.teacher.di.module.TradeRecordListModule_ProvideTradeRecordListViewFactory;
import com.eldatia.teacher.mvp.contract.TradeRecordListContract;
import com.eldatia.teacher.mvp.model.TradeRecordListModel;
import com.eldatia.teacher.mvp.model.TradeRecordListModel_Factory;
import com.eldatia.teacher.mvp.model.entry.TradeRecord;
import com.eldatia.teacher.mvp.presenter.TradeRecordListPresenter;
import com.eldatia.teacher.mvp.presenter.TradeRecordListPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.TradeRecordListActivity;
import com.eldatia.teacher.mvp.ui.activity.TradeRecordListActivity_MembersInjector;
import com.eldatia.teacher.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerTradeRecordListComponent implements TradeRecordListComponent {
  /**
   * Builds the adapter from the module and the cached record list, so items the presenter adds to
   * that list are the ones the adapter holds.
   */
  private Provider<TradeRecordListAdapter> provideOrderListAdapterProvider;

  private Provider<TradeRecordListContract.Model> provideTradeRecordListModelProvider;

  private Provider<TradeRecordListContract.View> provideTradeRecordListViewProvider;

  private Provider<List<TradeRecord>> provideTradeRecordListProvider;

  private Provider<TradeRecordListPresenter> tradeRecordListPresenterProvider;

  private Provider<TradeRecordListModel> tradeRecordListModelProvider;

  /**
   * Holds the repository manager from the AppComponent, which is read only when the model is first
   * created.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Private, so instances come only from Builder.build after both required inputs have been
   * checked.
   */
  private DaggerTradeRecordListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The order matters because each factory keeps the provider references it is given. A provider
    // used before its field is assigned would be stored as null and fail on the first get.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.tradeRecordListModelProvider =
        DoubleCheck.provider(
            TradeRecordListModel_Factory.create(repositoryManagerProvider));
    // Binds the contract's Model to the single TradeRecordListModel above, so the presenter gets
    // the module's chosen implementation and not a fresh instance.
    this.provideTradeRecordListModelProvider =
        DoubleCheck.provider(
            TradeRecordListModule_ProvideTradeRecordListModelFactory.create(
                builder.tradeRecordListModule, tradeRecordListModelProvider));
    this.provideTradeRecordListViewProvider =
        DoubleCheck.provider(
            TradeRecordListModule_ProvideTradeRecordListViewFactory.create(
                builder.tradeRecordListModule));
    this.provideTradeRecordListProvider =
        DoubleCheck.provider(
            TradeRecordListModule_ProvideTradeRecordListFactory.create(
                builder.tradeRecordListModule));
    // Takes provideTradeRecordListProvider, so the adapter and the presenter share one List
    // instance.
    this.provideOrderListAdapterProvider =
        DoubleCheck.provider(
            TradeRecordListModule_ProvideOrderListAdapterFactory.create(
                builder.tradeRecordListModule, provideTradeRecordListProvider));
    // The presenter gets the adapter provider too. Because it is cached, the adapter the presenter
    // updates is the same one injected into the activity below.
    this.tradeRecordListPresenterProvider =
        DoubleCheck.provider(
            TradeRecordListPresenter_Factory.create(
                provideTradeRecordListModelProvider,
                provideTradeRecordListViewProvider,
                provideTradeRecordListProvider,
                provideOrderListAdapterProvider));
  }

  /**
   * Calling this twice on one component gives the same presenter and adapter both times, since
   * every provider is cached per component.
   */
  @Override
  public void inject(TradeRecordListActivity activity) {
    injectTradeRecordListActivity(activity);
  }

  private TradeRecordListActivity injectTradeRecordListActivity(TradeRecordListActivity instance) {
    // Fills the mPresenter field declared on BaseActivity, then the activity's own adapter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, tradeRecordListPresenterProvider.get());
    TradeRecordListActivity_MembersInjector.injectTradeRecordListAdapter(
        instance, provideOrderListAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TradeRecordListModule tradeRecordListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped. No
     * default module is created.
     */
    public TradeRecordListComponent build() {
      if (tradeRecordListModule == null) {
        throw new IllegalStateException(TradeRecordListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTradeRecordListComponent(this);
    }

    public Builder tradeRecordListModule(TradeRecordListModule tradeRecordListModule) {
      // Rejects null at once, so a null module fails here and not later inside a factory.
      this.tradeRecordListModule = Preconditions.checkNotNull(tradeRecordListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider so the model factory can ask for it
   * lazily. A null result throws a NullPointerException with the given message.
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
}
