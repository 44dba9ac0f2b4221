/*
 * Binds UploadTeacherCertificationFragment to its layout. The constructor resolves every required
 * view, fills the fragment's fields, and attaches click listeners that all forward to the
 * fragment's single onClick, which switches on the view id. Six views get listeners: the type and
 * subject buttons, the camera icon, the type and subject rows, and the delete icon. The two rows
 * and the delete icon are looked up only for their clicks. unbind clears the fields, detaches all
 * six listeners and may run only once.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class UploadTeacherCertificationFragment_ViewBinding implements Unbinder {
  private UploadTeacherCertificationFragment target;

  /**
   * Each of these six fields holds a clickable view only so unbind can remove its listener.
   */
  private View view2131296329;

  private View view2131296326;

  private View view2131296578;

  private View view2131296572;

  private View view2131296453;

  private View view2131296464;

  @UiThread
  public UploadTeacherCertificationFragment_ViewBinding(
      final UploadTeacherCertificationFragment target, View source) {
    this.target = target;

    View view;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // A view that is both a field and a click source is found once, cast to its declared type,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btn_type' and method 'onClick'");
    target.btn_type = Utils.castView(view, R.id.btn_type, "field 'btn_type'", Button.class);
    view2131296329 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subject, "field 'btn_subject' and method 'onClick'");
    target.btn_subject = Utils.castView(view, R.id.btn_subject, "field 'btn_subject'", Button.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_icon, "field 'iv_camera_icon' and method 'onClick'");
    target.iv_camera_icon = Utils.castView(view, R.id.iv_camera_icon, "field 'iv_camera_icon'", ImageView.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_camera_text = Utils.findRequiredViewAsType(source, R.id.tv_camera_text, "field 'tv_camera_text'", TextView.class);
    target.ll_process = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'll_process'", LinearLayout.class);
    // The rows have no field in the fragment; only their clicks are wired, and they land in the
    // same switch cases as the buttons.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view2131296578 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_delete_photo, "method 'onClick'");
    view2131296464 = view;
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
    UploadTeacherCertificationFragment target = this.target;
    // Calling unbind twice throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer references the views after unbind.
    target.tv_type = null;
    target.btn_type = null;
    target.tv_subject = null;
    target.btn_subject = null;
    target.rl_camera = null;
    target.iv_photo = null;
    target.rl_photo = null;
    target.iv_camera_icon = null;
    target.tv_camera_text = null;
    target.ll_process = null;

    // Removing the listeners breaks the reference from each view back to the fragment through its
    // forwarding listener.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
  }
}
