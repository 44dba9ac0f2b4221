/*
 * Dagger module that supplies the constructor's view, an empty ArrayList of OrderList, an
 * OrderListAdapter built over that list with the item_order_list layout, and OrderListModel bound
 * as the contract's Model. Every binding is @ActivityScope.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.contract.OrderListContract;
import com.eldatia.teacher.mvp.model.OrderListModel;
import com.eldatia.teacher.mvp.model.entry.OrderList;
import com.eldatia.teacher.mvp.ui.adapter.OrderListAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class OrderListModule {
    private OrderListContract.View view;

    /**
     * 构建OrderListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderListContract.View provideOrderListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<OrderList> provideOrderList() {
        // Starts empty; under @ActivityScope the component keeps one list, so the adapter and any
        // other class injecting List<OrderList> in that scope see the same entries.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    OrderListAdapter provideOrderListAdapter(List<OrderList> list) {
        return new OrderListAdapter(R.layout.item_order_list, list);
    }

    @ActivityScope
    @Provides
    OrderListContract.Model provideOrderListModel(OrderListModel model) {
        return model;
    }
}
