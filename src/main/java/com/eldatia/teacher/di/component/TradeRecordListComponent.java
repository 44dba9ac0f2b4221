/*
 * Declares the activity-scoped component for TradeRecordListActivity, implemented by
 * DaggerTradeRecordListComponent, which needs both TradeRecordListModule and AppComponent set
 * before build.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.TradeRecordListModule;
import com.eldatia.teacher.mvp.ui.activity.TradeRecordListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TradeRecordListModule.class)
public interface TradeRecordListComponent {
    void inject(TradeRecordListActivity activity);
}
