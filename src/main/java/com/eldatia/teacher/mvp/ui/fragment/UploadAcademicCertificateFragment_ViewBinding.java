/*
 * Binds the academic certificate fragment's views after its layout is inflated: the constructor
 * fills eight of the fragment's view fields and gives three views a click listener that passes the
 * clicked view to the fragment's onClick, which tells them apart by id. The three clickable views
 * are held here so that unbind, allowed once, can detach their listeners and null the fragment's
 * fields.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

/**
 * Butter Knife binding for the academic certificate fragment: three clickable views route to
 * onClick.
 */
public class UploadAcademicCertificateFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target is how a second unbind is detected.
   */
  private UploadAcademicCertificateFragment target;

  private View llEducationView;

  private View ivCameraIconView;

  private View ivDeletePhotoView;

  @UiThread
  public UploadAcademicCertificateFragment_ViewBinding(
      final UploadAcademicCertificateFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched uncast when only its listener is needed,
    // and cast afterwards when it is also a field.
    View view;
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.et_school = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", EditText.class);
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    // Required lookups throw when the id is missing from the layout, so a layout lacking any of
    // these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_camera_icon, "field 'iv_camera_icon' and method 'onClick'");
    target.iv_camera_icon = Utils.castView(view, R.id.iv_camera_icon, "field 'iv_camera_icon'", ImageView.class);
    ivCameraIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_camera_text = Utils.findRequiredViewAsType(source, R.id.tv_camera_text, "field 'tv_camera_text'", TextView.class);
    target.ll_process = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'll_process'", LinearLayout.class);
    // Only a click target: the fragment has no field for it, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onClick'");
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_photo, "method 'onClick'");
    ivDeletePhotoView = view;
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
    UploadAcademicCertificateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_education = null;
    target.et_school = null;
    target.rl_camera = null;
    target.iv_photo = null;
    target.rl_photo = null;
    target.iv_camera_icon = null;
    target.tv_camera_text = null;
    target.ll_process = null;

    // Listeners are detached so the views no longer call into the released fragment.
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    ivCameraIconView.setOnClickListener(null);
    ivCameraIconView = null;
    ivDeletePhotoView.setOnClickListener(null);
    ivDeletePhotoView = null;
  }
}
