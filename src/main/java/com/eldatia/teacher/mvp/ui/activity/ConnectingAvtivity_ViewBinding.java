/*
 * Looks up each view of a ConnectingAvtivity by id under a root view, casts it to the field's type
 * and stores it on the activity. Five of those views also get listeners that forward to the
 * activity's onClick or onCheckedChanged. Those five views are kept here as well, so unbind can
 * clear the activity's fields and then detach the listeners. Every lookup is required, so the
 * layout must already be in place when the binding is built. unbind may run only once.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.HackyViewPager;
import com.eldatia.teacher.widget.ProgressView;
import com.eldatia.teacher.widget.TextViewWithoutPaddings;

/**
 * Binds the views of ConnectingAvtivity; the clicks go to onClick(View), the two radio buttons' checks to onCheckedChanged.
 */
public class ConnectingAvtivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConnectingAvtivity target;

  /**
   * These five fields hold the views that carry listeners, so unbind can still reach them after
   * the activity's own fields are nulled.
   */
  private View btnConfirmView;

  private View rbAgainView;

  private View rbUploadView;

  private View ivHangUpView;

  private View llZhezhaoView;

  @UiThread
  public ConnectingAvtivity_ViewBinding(ConnectingAvtivity target) {
    // Uses the window's decor view as the root, so this only works after the content view is set;
    // before that, the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectingAvtivity_ViewBinding(final ConnectingAvtivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores further clicks until its re-enable step has been posted
    // back, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btn_confirm, iv_hang_up and ll_zhezhao all call the same onClick, which has to tell them
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
    // Both radio buttons report to one onCheckedChanged with the button and its new state; it
    // fires on unchecking as well as checking, and the boolean says which.
    view = Utils.findRequiredView(source, R.id.rb_again, "field 'rb_again' and method 'onCheckedChanged'");
    target.rb_again = Utils.castView(view, R.id.rb_again, "field 'rb_again'", RadioButton.class);
    rbAgainView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_upload, "field 'rb_upload' and method 'onCheckedChanged'");
    target.rb_upload = Utils.castView(view, R.id.rb_upload, "field 'rb_upload'", RadioButton.class);
    rbUploadView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Views without handlers are found and cast in one step and are not kept in this binding.
    target.iv_student_avatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'iv_student_avatar'", ImageView.class);
    target.iv_teacher_avatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'iv_teacher_avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_hang_up, "field 'iv_hang_up' and method 'onClick'");
    target.iv_hang_up = Utils.castView(view, R.id.iv_hang_up, "field 'iv_hang_up'", ImageView.class);
    ivHangUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_student_grade = Utils.findRequiredViewAsType(source, R.id.tv_student_grade, "field 'tv_student_grade'", TextView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    // ll_zhezhao is both a stored field and a click target, so it gets the same two-step lookup as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.ll_zhezhao, "field 'll_zhezhao' and method 'onClick'");
    target.ll_zhezhao = Utils.castView(view, R.id.ll_zhezhao, "field 'll_zhezhao'", LinearLayout.class);
    llZhezhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_dialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'll_dialog'", LinearLayout.class);
    target.tvAskPageNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_page_num, "field 'tvAskPageNum'", TextView.class);
    target.vpAskPics = Utils.findRequiredViewAsType(source, R.id.vp_ask_pics, "field 'vpAskPics'", HackyViewPager.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.rl_again = Utils.findRequiredViewAsType(source, R.id.rl_again, "field 'rl_again'", RelativeLayout.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressView.class);
    target.tv_progress_num = Utils.findRequiredViewAsType(source, R.id.tv_progress_num, "field 'tv_progress_num'", TextViewWithoutPaddings.class);
    target.tv_progress_unit = Utils.findRequiredViewAsType(source, R.id.tv_progress_unit, "field 'tv_progress_unit'", TextViewWithoutPaddings.class);
    target.tv_upload_state = Utils.findRequiredViewAsType(source, R.id.tv_upload_state, "field 'tv_upload_state'", TextView.class);
    target.tv_upload_success_content = Utils.findRequiredViewAsType(source, R.id.tv_upload_success_content, "field 'tv_upload_success_content'", TextView.class);
    target.tv_name_title = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tv_name_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectingAvtivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.btn_confirm = null;
    target.rb_again = null;
    target.rb_upload = null;
    target.iv_student_avatar = null;
    target.iv_teacher_avatar = null;
    target.iv_hang_up = null;
    target.tv_student_grade = null;
    target.tv_student_name = null;
    target.tv_teacher_name = null;
    target.ll_zhezhao = null;
    target.ll_dialog = null;
    target.tvAskPageNum = null;
    target.vpAskPics = null;
    target.rl_upload = null;
    target.rl_again = null;
    target.rl_progress = null;
    target.progressView = null;
    target.tv_progress_num = null;
    target.tv_progress_unit = null;
    target.tv_upload_state = null;
    target.tv_upload_success_content = null;
    target.tv_name_title = null;
    target.tv_time = null;

    // The anonymous listeners capture target, so they are detached here; otherwise the views would
    // keep the activity reachable.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ((CompoundButton) rbAgainView).setOnCheckedChangeListener(null);
    rbAgainView = null;
    ((CompoundButton) rbUploadView).setOnCheckedChangeListener(null);
    rbUploadView = null;
    ivHangUpView.setOnClickListener(null);
    ivHangUpView = null;
    llZhezhaoView.setOnClickListener(null);
    llZhezhaoView = null;
  }
}
