/*
 * Binds the withdraw-deposit screen's views to fields of a WithdrawDepositActivity and routes
 * clicks on three views to its onClick. The constructor looks up each view by id under a source
 * view, casts it, stores it on the activity, and keeps its own references to the clickable views.
 * unbind then nulls the activity fields and detaches those listeners. It may run only once per
 * binding, because clearing target is what marks the binding as spent.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a second unbind call is detected.
   */
  private WithdrawDepositActivity target;

  /**
   * These three references exist only so unbind can remove their click listeners; the withdraw
   * button has no field on the activity, so its reference here is the only handle to it.
   */
  private View toolbarMoreView;
  private View tvAllWithdrawDepositView;
  private View btnWithdrawDepositView;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_more, "field 'toolbarMore' and method 'onClick'");
    target.toolbarMore = Utils.castView(view, R.id.toolbar_more, "field 'toolbarMore'", RelativeLayout.class);
    toolbarMoreView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a rapid
    // double tap on any bound view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
    target.tvWechatContent = Utils.findRequiredViewAsType(source, R.id.tv_wechat_content, "field 'tvWechatContent'", TextView.class);
    target.etWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.et_withdraw_deposit, "field 'etWithdrawDeposit'", EditText.class);
    target.tvCanWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_deposit, "field 'tvCanWithdrawDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw_deposit, "field 'tvAllWithdrawDeposit' and method 'onClick'");
    target.tvAllWithdrawDeposit = Utils.castView(view, R.id.tv_all_withdraw_deposit, "field 'tvAllWithdrawDeposit'", TextView.class);
    tvAllWithdrawDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the button is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_deposit, "method 'onClick'");
    btnWithdrawDepositView = view;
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
    WithdrawDepositActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise try to reach views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMore = null;
    target.tvWechatName = null;
    target.tvWechatContent = null;
    target.etWithdrawDeposit = null;
    target.tvCanWithdrawDeposit = null;
    target.tvAllWithdrawDeposit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    toolbarMoreView.setOnClickListener(null);
    toolbarMoreView = null;
    tvAllWithdrawDepositView.setOnClickListener(null);
    tvAllWithdrawDepositView = null;
    btnWithdrawDepositView.setOnClickListener(null);
    btnWithdrawDepositView = null;
  }
}
