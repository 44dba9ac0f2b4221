/*
 * Connects CompleteInfoActivity's fields to the views in its layout and routes clicks from three
 * buttons to the activity's onClick; unbind undoes all of it. The constructor finds each view by
 * id, casts it to the field's type and assigns it. unbind clears the fields and listeners and may
 * run only once. The four step circles and texts, three points, three stars with their texts, the
 * pager and the layout sections are fields only, with no listeners.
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
import com.eldatia.teacher.widget.NotSlideViewPager;

/**
 * Binds the step bar, the pager and the three buttons of CompleteInfoActivity; the buttons' clicks
 * go to its onClick.
 */
public class CompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how unbind refuses a second call.
   */
  private CompleteInfoActivity target;

  /**
   * The button views are kept here as well as in the activity. This lets unbind still remove their
   * listeners after the activity's fields have been nulled.
   */
  private View btnNextView;

  private View btnLaterView;

  private View btnOkView;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Uses the window's decor view as the search root, so any view inside the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception whose message names the field when the id is missing from the layout or
    // the view is of another type. The quoted text is used only for that message.
    target.tv_circle_first = Utils.findRequiredViewAsType(source, R.id.tv_circle_first, "field 'tv_circle_first'", TextView.class);
    target.tv_circle_second = Utils.findRequiredViewAsType(source, R.id.tv_circle_second, "field 'tv_circle_second'", TextView.class);
    target.tv_circle_third = Utils.findRequiredViewAsType(source, R.id.tv_circle_third, "field 'tv_circle_third'", TextView.class);
    target.tv_circle_fouth = Utils.findRequiredViewAsType(source, R.id.tv_circle_fouth, "field 'tv_circle_fouth'", TextView.class);
    target.tv_text_first = Utils.findRequiredViewAsType(source, R.id.tv_text_first, "field 'tv_text_first'", TextView.class);
    target.tv_text_second = Utils.findRequiredViewAsType(source, R.id.tv_text_second, "field 'tv_text_second'", TextView.class);
    target.tv_text_third = Utils.findRequiredViewAsType(source, R.id.tv_text_third, "field 'tv_text_third'", TextView.class);
    target.tv_text_fouth = Utils.findRequiredViewAsType(source, R.id.tv_text_fouth, "field 'tv_text_fouth'", TextView.class);
    target.iv_point_first = Utils.findRequiredViewAsType(source, R.id.iv_point_first, "field 'iv_point_first'", ImageView.class);
    target.iv_point_second = Utils.findRequiredViewAsType(source, R.id.iv_point_second, "field 'iv_point_second'", ImageView.class);
    target.iv_point_third = Utils.findRequiredViewAsType(source, R.id.iv_point_third, "field 'iv_point_third'", ImageView.class);
    target.iv_star_first = Utils.findRequiredViewAsType(source, R.id.iv_star_first, "field 'iv_star_first'", ImageView.class);
    target.iv_star_second = Utils.findRequiredViewAsType(source, R.id.iv_star_second, "field 'iv_star_second'", ImageView.class);
    target.iv_star_third = Utils.findRequiredViewAsType(source, R.id.iv_star_third, "field 'iv_star_third'", ImageView.class);
    target.tv_star_text_first = Utils.findRequiredViewAsType(source, R.id.tv_star_text_first, "field 'tv_star_text_first'", TextView.class);
    target.tv_star_text_second = Utils.findRequiredViewAsType(source, R.id.tv_star_text_second, "field 'tv_star_text_second'", TextView.class);
    target.tv_star_text_third = Utils.findRequiredViewAsType(source, R.id.tv_star_text_third, "field 'tv_star_text_third'", TextView.class);
    // Found as a plain View first because it is needed twice: once cast for the field and once
    // kept for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // The debouncing listener lets only the first of a burst of clicks through until the main
    // thread has handled it, so a quick double tap calls onClick once. All three buttons call the
    // same onClick with the clicked view, so onClick must tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_last_step = Utils.findRequiredViewAsType(source, R.id.ll_last_step, "field 'll_last_step'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_later, "field 'btn_later' and method 'onClick'");
    target.btn_later = Utils.castView(view, R.id.btn_later, "field 'btn_later'", Button.class);
    btnLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must hold a NotSlideViewPager, or a subclass of it, at vp_info, or the lookup
    // fails.
    target.vp_info = Utils.findRequiredViewAsType(source, R.id.vp_info, "field 'vp_info'", NotSlideViewPager.class);
    target.ll_credentials = Utils.findRequiredViewAsType(source, R.id.ll_credentials, "field 'll_credentials'", LinearLayout.class);
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
    target.ll_teacher_certification = Utils.findRequiredViewAsType(source, R.id.ll_teacher_certification, "field 'll_teacher_certification'", LinearLayout.class);
  }

  /**
   * A subclass that overrides unbind must call this one so that the fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // A second unbind throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any activity code that runs later must
    // not rely on them.
    target.tv_circle_first = null;
    target.tv_circle_second = null;
    target.tv_circle_third = null;
    target.tv_circle_fouth = null;
    target.tv_text_first = null;
    target.tv_text_second = null;
    target.tv_text_third = null;
    target.tv_text_fouth = null;
    target.iv_point_first = null;
    target.iv_point_second = null;
    target.iv_point_third = null;
    target.iv_star_first = null;
    target.iv_star_second = null;
    target.iv_star_third = null;
    target.tv_star_text_first = null;
    target.tv_star_text_second = null;
    target.tv_star_text_third = null;
    target.btn_next = null;
    target.ll_last_step = null;
    target.btn_later = null;
    target.btn_ok = null;
    target.vp_info = null;
    target.ll_credentials = null;
    target.ll_agreement = null;
    target.ll_teacher_certification = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnLaterView.setOnClickListener(null);
    btnLaterView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
