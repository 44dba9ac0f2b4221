/*
 * Binds six fields of a RechargeActivity to views found by id under a root view. The grid is only
 * stored. The two radio buttons forward checked-state changes to the activity, and the two payment
 * rows and the pay button forward debounced clicks. The five views with listeners are kept here so
 * that unbind can null the activity's six fields and then detach each listener. Every lookup is
 * required, and a second unbind throws.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.RadioButtonGridView;

/**
 * Binds the package grid, the two payment rows with their radio buttons and the pay button;
 * row and pay clicks go to target.onClick, radio changes to target.onCheckedChanged.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it to detect a repeated call.
   */
  private RechargeActivity target;

  /**
   * Kept for unbind, which has to detach the checked-change listener after the activity's
   * rb_wx_pay field is nulled.
   */
  private View rbWxPayView;
  private View rbZfbPayView;
  private View rlWxPayView;
  private View rlZfbPayView;
  private View btnPayView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Builds the binding on the decor view, so it only works after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The price grid gets no listener here; whatever selection handling it has is its own.
    target.rb_gridview_price = Utils.findRequiredViewAsType(source, R.id.rb_gridview_price, "field 'rb_gridview_price'", RadioButtonGridView.class);
    // Each radio button reports both checking and unchecking to the shared onCheckedChanged, with
    // the boolean telling which.
    view = Utils.findRequiredView(source, R.id.rb_wx_pay, "field 'rb_wx_pay' and method 'onCheckedChanged'");
    target.rb_wx_pay = Utils.castView(view, R.id.rb_wx_pay, "field 'rb_wx_pay'", RadioButton.class);
    rbWxPayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zfb_pay, "field 'rb_zfb_pay' and method 'onCheckedChanged'");
    target.rb_zfb_pay = Utils.castView(view, R.id.rb_zfb_pay, "field 'rb_zfb_pay'", RadioButton.class);
    rbZfbPayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // A row click and a radio change go to different handlers; nothing in this binding links a row
    // to its radio button.
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rl_wx_pay' and method 'onClick'");
    target.rl_wx_pay = Utils.castView(view, R.id.rl_wx_pay, "field 'rl_wx_pay'", RelativeLayout.class);
    rlWxPayView = view;
    // Debouncing lets a quick double tap on a row reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb_pay, "field 'rl_zfb_pay' and method 'onClick'");
    target.rl_zfb_pay = Utils.castView(view, R.id.rl_zfb_pay, "field 'rl_zfb_pay'", RelativeLayout.class);
    rlZfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayView = view;
    // The pay button uses the same onClick as the two rows, so onClick has to tell all three apart
    // by the view passed in.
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
    RechargeActivity target = this.target;
    // Throws on a second unbind rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references first; the kept views below still point at the same
    // widgets.
    target.rb_gridview_price = null;
    target.rb_wx_pay = null;
    target.rb_zfb_pay = null;
    target.rl_wx_pay = null;
    target.rl_zfb_pay = null;
    target.btn_pay = null;

    ((CompoundButton) rbWxPayView).setOnCheckedChangeListener(null);
    // Each anonymous listener captured target, so detaching them stops the views from keeping the
    // activity reachable.
    rbWxPayView = null;
    ((CompoundButton) rbZfbPayView).setOnCheckedChangeListener(null);
    rbZfbPayView = null;
    rlWxPayView.setOnClickListener(null);
    rlWxPayView = null;
    rlZfbPayView.setOnClickListener(null);
    rlZfbPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
