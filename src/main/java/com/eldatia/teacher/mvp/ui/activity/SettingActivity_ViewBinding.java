/*
 * Connects the check-upgrade, about and logout views to the activity's single onClick, which
 * switches on the view id. It removes those listeners on unbind. Each view reference is kept so
 * that unbind can detach its listener, and a second unbind throws.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

/**
 * Sends the clicks of the three setting rows to SettingActivity.onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlCheckUpgradeView;

  private View rlAboutView;

  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes binding throw at once, and the error names onClick as the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.rl_check_upgrade, "method 'onClick'");
    rlCheckUpgradeView = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not send two upgrade or logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    btnLogoutView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its reference, so the views stop calling into the released
    // activity.
    rlCheckUpgradeView.setOnClickListener(null);
    rlCheckUpgradeView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
