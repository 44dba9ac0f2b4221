/*
 * Holds the trade record list screen's view and provides four activity-scoped bindings. These are
 * that view, an empty ArrayList of TradeRecord, an adapter built on item_trade_record_list over
 * that list, and the TradeRecordListModel exposed as its contract. Because the list is scoped, the
 * adapter and any other injectee of List<TradeRecord> within one activity component share one
 * instance.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.contract.TradeRecordListContract;
import com.eldatia.teacher.mvp.model.TradeRecordListModel;
import com.eldatia.teacher.mvp.model.entry.TradeRecord;
import com.eldatia.teacher.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class TradeRecordListModule {
    private TradeRecordListContract.View view;

    /**
     * 构建TradeRecordListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TradeRecordListModule(TradeRecordListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TradeRecordListContract.View provideTradeRecordListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<TradeRecord> provideTradeRecordList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    TradeRecordListAdapter provideOrderListAdapter(List<TradeRecord> list) {
        // The list argument is the scoped instance from provideTradeRecordList, so within one
        // component this is the same ArrayList other injectees receive.
        return new TradeRecordListAdapter(R.layout.item_trade_record_list, list);
    }

    @ActivityScope
    @Provides
    TradeRecordListContract.Model provideTradeRecordListModel(TradeRecordListModel model) {
        return model;
    }
}
