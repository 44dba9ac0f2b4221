/*
 * Assigns TradeRecordListActivity's list and loading page from its layout on construction and
 * clears both on unbind, which may run only once.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.LoadPageView;

public class TradeRecordListActivity_ViewBinding implements Unbinder {
  private TradeRecordListActivity target;

  @UiThread
  public TradeRecordListActivity_ViewBinding(TradeRecordListActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeRecordListActivity_ViewBinding(TradeRecordListActivity target, View source) {
    this.target = target;

    // Throws with the field name if the view is missing or is of another type.
    target.rvTradeRecord = Utils.findRequiredViewAsType(source, R.id.rv_trade_record, "field 'rvTradeRecord'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRecordListActivity target = this.target;
    // A second unbind throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.rvTradeRecord = null;
    target.loadPageView = null;
  }
}
