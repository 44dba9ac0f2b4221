/*
 * Attaches the views of the MyInformationActivity screen to that activity's fields and sends
 * clicks on nine of them to the activity's onClick(View). The main constructor finds each view by
 * id under a root view and casts it to the field's type. For each clickable view, it keeps the
 * view in a private field and attaches a debouncing listener. unbind() undoes all of this: it
 * nulls every activity field, removes the nine listeners and drops the kept views. It is meant to
 * be called exactly once after construction, and a second call throws.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind() sets it to null, and the next unbind() uses that null
   * to detect that the bindings were already cleared.
   */
  private MyInformationActivity target;

  /**
   * This and the eight fields below keep one clickable view each, so that unbind() can still reach
   * those views to remove their listeners after the activity's own fields have been nulled.
   */
  private View view2131296444;

  private View view2131296557;

  private View view2131296571;

  private View view2131296529;

  private View view2131296542;

  private View view2131296307;

  private View view2131296544;

  private View view2131296573;

  private View view2131296525;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the activity's content must already be in place before this runs.
   */
  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_avatar, "field 'iv_add_avatar' and method 'onClick'");
    target.iv_add_avatar = Utils.castView(view, R.id.iv_add_avatar, "field 'iv_add_avatar'", ImageView.class);
    view2131296444 = view;
    // The debouncing listener ignores extra clicks arriving in quick succession, so a double tap
    // reaches onClick once. All nine listeners forward the clicked view to the same onClick, which
    // therefore has to tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_id and tv_name are display-only; for the name, the enclosing row ll_name takes the click.
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onClick'");
    target.ll_name = Utils.castView(view, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'onClick'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onClick'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'll_grade' and method 'onClick'");
    target.ll_grade = Utils.castView(view, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    // For the mobile number the button itself is clickable, whereas ll_mobile (bound below) gets
    // no listener.
    view = Utils.findRequiredView(source, R.id.btn_change_mobile, "field 'btn_change_mobile' and method 'onClick'");
    target.btn_change_mobile = Utils.castView(view, R.id.btn_change_mobile, "field 'btn_change_mobile'", Button.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
    target.tv_idcard_state = Utils.findRequiredViewAsType(source, R.id.tv_idcard_state, "field 'tv_idcard_state'", TextView.class);
    // The field is spelled tv_Idcard_commit while the id is tv_idcard_commit; renaming either one
    // means updating this line to match.
    target.tv_Idcard_commit = Utils.findRequiredViewAsType(source, R.id.tv_idcard_commit, "field 'tv_Idcard_commit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idcard, "field 'll_idcard' and method 'onClick'");
    target.ll_idcard = Utils.castView(view, R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_teacher_cert_state = Utils.findRequiredViewAsType(source, R.id.tv_teacher_cert_state, "field 'tv_teacher_cert_state'", TextView.class);
    target.tv_teacher_cert_commit = Utils.findRequiredViewAsType(source, R.id.tv_teacher_cert_commit, "field 'tv_teacher_cert_commit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher_cert, "field 'll_teacher_cert' and method 'onClick'");
    target.ll_teacher_cert = Utils.castView(view, R.id.ll_teacher_cert, "field 'll_teacher_cert'", LinearLayout.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_academic_cert_state = Utils.findRequiredViewAsType(source, R.id.tv_academic_cert_state, "field 'tv_academic_cert_state'", TextView.class);
    target.tv_academic_cert_commit = Utils.findRequiredViewAsType(source, R.id.tv_academic_cert_commit, "field 'tv_academic_cert_commit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_academic_cert, "field 'll_academic_cert' and method 'onClick'");
    target.ll_academic_cert = Utils.castView(view, R.id.ll_academic_cert, "field 'll_academic_cert'", LinearLayout.class);
    view2131296525 = view;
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
    MyInformationActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from keeping the view hierarchy reachable
    // after unbinding.
    target.iv_add_avatar = null;
    target.tv_id = null;
    target.tv_name = null;
    target.ll_name = null;
    target.tv_sex = null;
    target.ll_sex = null;
    target.tv_city = null;
    target.ll_city = null;
    target.tv_grade = null;
    target.ll_grade = null;
    target.tv_mobile = null;
    target.btn_change_mobile = null;
    target.ll_mobile = null;
    target.tv_idcard_state = null;
    target.tv_Idcard_commit = null;
    target.ll_idcard = null;
    target.tv_teacher_cert_state = null;
    target.tv_teacher_cert_commit = null;
    target.ll_teacher_cert = null;
    target.tv_academic_cert_state = null;
    target.tv_academic_cert_commit = null;
    target.ll_academic_cert = null;

    // The listeners are removed because each one is an inner object that captures target;
    // otherwise the views would still reach the activity.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
