/*
 * Connects MyFragment to its inflated layout. The constructor finds the avatar, the name and the
 * details button by id, writes them into the fragment's fields, and attaches click listeners to
 * four views that forward to MyFragment.onClick. unbind undoes all of this and may run only once.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can detach the listeners again.
   */
  private View btnAboutMeView;
  private View rlAccountView;
  private View rlOrderView;
  private View rlSettingView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the error thrown when the id is missing or the view has
    // another type.
    target.iv_student_avatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'iv_student_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_about_me, "field 'btn_about_me' and method 'onClick'");
    target.btn_about_me = Utils.castView(view, R.id.btn_about_me, "field 'btn_about_me'", Button.class);
    btnAboutMeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row has no field in the fragment, only a click handler, so it is looked up but not
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    rlSettingView = view;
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
    MyFragment target = this.target;
    // A second unbind fails instead of passing silently, since the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_student_avatar = null;
    target.tv_name = null;
    target.btn_about_me = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    btnAboutMeView.setOnClickListener(null);
    btnAboutMeView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
  }
}
