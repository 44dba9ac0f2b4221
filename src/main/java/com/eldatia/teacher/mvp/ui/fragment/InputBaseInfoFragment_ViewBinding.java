/*
 * Binds the profile fragment's layout views to its fields and routes clicks from the avatar, sex
 * row, verify-code button and birthplace row to its onClick. The constructor looks up each id in
 * the inflated source and fails, quoting the field description, if a required view is missing or
 * has the wrong type. unbind reverses the work: it nulls every bound field and detaches the four
 * click listeners, and it may run only once per binding.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class InputBaseInfoFragment_ViewBinding implements Unbinder {
  private InputBaseInfoFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment's own fields are cleared
   * separately.
   */
  private View avatarView;
  private View sexView;
  private View verifyCodeView;
  private View birthPlaceView;

  @UiThread
  public InputBaseInfoFragment_ViewBinding(final InputBaseInfoFragment target, View source) {
    this.target = target;

    View view;
    avatarView = Utils.findRequiredView(source, R.id.iv_add_avatar, "field 'iv_add_avatar' and method 'onClick'");
    target.iv_add_avatar = Utils.castView(avatarView, R.id.iv_add_avatar, "field 'iv_add_avatar'", ImageView.class);
    // DebouncingOnClickListener passes one click on and drops further clicks until it resets, so
    // rapid taps do not open two dialogs.
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    sexView = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'onClick'");
    target.ll_sex = Utils.castView(sexView, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    sexView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_verifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'et_verifycode'", EditText.class);
    // The shared local holds the button and later the birthplace row; each is copied into its own
    // field before the local is reused.
    view = Utils.findRequiredView(source, R.id.btn_get_verifycode, "field 'btn_get_verifycode' and method 'onClick'");
    target.btn_get_verifycode = Utils.castView(view, R.id.btn_get_verifycode, "field 'btn_get_verifycode'", Button.class);
    verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birth_place, "field 'll_birth_place' and method 'onClick'");
    target.ll_birth_place = Utils.castView(view, R.id.ll_birth_place, "field 'll_birth_place'", LinearLayout.class);
    birthPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_birth_place = Utils.findRequiredViewAsType(source, R.id.tv_birth_place, "field 'tv_birth_place'", TextView.class);
    target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", EditText.class);
    target.tv_counter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tv_counter'", TextView.class);
    target.tv_counter_suffix = Utils.findRequiredViewAsType(source, R.id.tv_counter_suffix, "field 'tv_counter_suffix'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputBaseInfoFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_add_avatar = null;
    target.et_name = null;
    target.tv_sex = null;
    target.ll_sex = null;
    target.et_mobile = null;
    target.et_verifycode = null;
    target.btn_get_verifycode = null;
    target.ll_birth_place = null;
    target.tv_birth_place = null;
    target.et_intro = null;
    target.tv_counter = null;
    target.tv_counter_suffix = null;

    // Removing the listeners stops the views from holding the fragment through the listener
    // closures.
    avatarView.setOnClickListener(null);
    avatarView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    birthPlaceView.setOnClickListener(null);
    birthPlaceView = null;
  }
}
