/*
 * Connects MyAccountActivity's fields and click handler to views in its layout, and undoes that on
 * unbind. The constructor looks up each required view under the given root and writes the found
 * views into the activity's fields. It also gives five views a debouncing listener that forwards
 * to the activity's onClick. It keeps its own reference to every clickable view, so unbind can
 * detach the listeners even from views the activity has no field for. unbind may be called only
 * once.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.TextViewWithoutPaddings;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  private MyAccountActivity target;

  private View rlCardBagView;
  private View btnRechargeView;
  private View btnWithdrawDepositView;
  private View rlTradingRecordView;
  private View rlRuleView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout change fails here rather than later on a null field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextViewWithoutPaddings.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextViewWithoutPaddings.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_card_bag, "field 'rl_card_bag' and method 'onClick'");
    target.rl_card_bag = Utils.castView(view, R.id.rl_card_bag, "field 'rl_card_bag'", RelativeLayout.class);
    rlCardBagView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled it
    // after the previous one, which suppresses quick double taps on any of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onClick'");
    target.btn_recharge = Utils.castView(view, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_deposit_deposit, "field 'btn_withdraw_deposit_deposit' and method 'onClick'");
    target.btn_withdraw_deposit_deposit = Utils.castView(view, R.id.btn_withdraw_deposit_deposit, "field 'btn_withdraw_deposit_deposit'", Button.class);
    btnWithdrawDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no matching field; it is kept only in rlTradingRecordView so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.rl_trading_record, "method 'onClick'");
    rlTradingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rule, "method 'onClick'");
    rlRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Reading the target into a local before clearing the field lets the rest of the method work
    // on it while marking the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_id = null;
    target.iv_avatar = null;
    target.tv_time = null;
    target.tv_price = null;
    target.rl_card_bag = null;
    target.btn_recharge = null;
    target.btn_withdraw_deposit_deposit = null;

    // Removing the listeners drops their reference to the activity, so after unbind the views no
    // longer hold it.
    rlCardBagView.setOnClickListener(null);
    rlCardBagView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnWithdrawDepositView.setOnClickListener(null);
    btnWithdrawDepositView = null;
    rlTradingRecordView.setOnClickListener(null);
    rlTradingRecordView = null;
    rlRuleView.setOnClickListener(null);
    rlRuleView = null;
  }
}
