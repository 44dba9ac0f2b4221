/*
 * Connects EmployeeInfoFragment to its inflated layout. The constructor looks up each view by id
 * in source and stores it in the matching fragment field. It also puts a debouncing click listener
 * on the identity, city, phase and subject rows, and each listener forwards to the fragment's
 * onClick. The four clicked views are kept in their own fields so that unbind can detach their
 * listeners. unbind clears every fragment view field and can succeed only once.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class EmployeeInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds null here and throws IllegalStateException.
   */
  private EmployeeInfoFragment target;

  /**
   * These four fields hold the click rows so that unbind can remove their listeners, including the
   * three rows the fragment has no field for.
   */
  private View view2131296545;

  private View view2131296529;

  private View view2131296562;

  private View view2131296572;

  @UiThread
  public EmployeeInfoFragment_ViewBinding(final EmployeeInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, so every
    // listed view must exist in the layout.
    target.divider_identity = Utils.findRequiredView(source, R.id.divider_identity, "field 'divider_identity'");
    // ll_identity is both a field and a click target, so it is looked up once and that same view
    // is cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_identity, "field 'll_identity' and method 'onClick'");
    target.ll_identity = Utils.castView(view, R.id.ll_identity, "field 'll_identity'", LinearLayout.class);
    view2131296545 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_identity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    target.tv_asterisk_school = Utils.findRequiredViewAsType(source, R.id.tv_asterisk_school, "field 'tv_asterisk_school'", TextView.class);
    target.et_school = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", EditText.class);
    target.tv_shcool_title = Utils.findRequiredViewAsType(source, R.id.tv_shcool_title, "field 'tv_shcool_title'", TextView.class);
    target.tv_city_title = Utils.findRequiredViewAsType(source, R.id.tv_city_title, "field 'tv_city_title'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.divider_major = Utils.findRequiredView(source, R.id.divider_major, "field 'divider_major'");
    target.ll_major = Utils.findRequiredViewAsType(source, R.id.ll_major, "field 'll_major'", LinearLayout.class);
    target.et_major = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'et_major'", EditText.class);
    target.tv_phase = Utils.findRequiredViewAsType(source, R.id.tv_phase, "field 'tv_phase'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_working_title = Utils.findRequiredViewAsType(source, R.id.tv_working_title, "field 'tv_working_title'", TextView.class);
    target.et_working_time = Utils.findRequiredViewAsType(source, R.id.et_working_time, "field 'et_working_time'", EditText.class);
    // ll_city, ll_phase and ll_subject have no fragment field; they are looked up only to attach
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phase, "method 'onClick'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject, "method 'onClick'");
    view2131296572 = view;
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
    // Copies target into a local before nulling the field, so the fragment's view fields can still
    // be cleared below.
    EmployeeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider_identity = null;
    target.ll_identity = null;
    target.tv_identity = null;
    target.tv_asterisk_school = null;
    target.et_school = null;
    target.tv_shcool_title = null;
    target.tv_city_title = null;
    target.tv_city = null;
    target.divider_major = null;
    target.ll_major = null;
    target.et_major = null;
    target.tv_phase = null;
    target.tv_subject = null;
    target.tv_working_title = null;
    target.et_working_time = null;

    // Removing the listeners means these views no longer call into the fragment after unbind.
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
