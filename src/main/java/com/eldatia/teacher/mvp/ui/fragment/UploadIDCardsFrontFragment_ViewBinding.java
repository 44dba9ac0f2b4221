package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

/**
 * Butter Knife binding: looks up the views, sets the click listeners, and releases both in unbind.
 */
public class UploadIDCardsFrontFragment_ViewBinding implements Unbinder {
  private UploadIDCardsFrontFragment target;

  /**
   * Kept so unbind can remove the listener from the camera icon.
   */
  private View view2131296453;

  /**
   * Kept so unbind can remove the listener from the delete button.
   */
  private View view2131296464;

  @UiThread
  public UploadIDCardsFrontFragment_ViewBinding(final UploadIDCardsFrontFragment target,
      View source) {
    this.target = target;

    View view;
    // A required view: lookup fails at once if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.iv_camera_icon, "field 'iv_camera_icon' and method 'onClick'");
    target.iv_camera_icon = Utils.castView(view, R.id.iv_camera_icon, "field 'iv_camera_icon'", ImageView.class);
    view2131296453 = view;
    // Debouncing drops repeated taps that arrive close together, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    target.tv_camera_text = Utils.findRequiredViewAsType(source, R.id.tv_camera_text, "field 'tv_camera_text'", TextView.class);
    target.ll_process = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'll_process'", LinearLayout.class);
    // The delete button is only clicked, never stored on the fragment.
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
    UploadIDCardsFrontFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_camera_icon = null;
    target.rl_camera = null;
    target.iv_photo = null;
    target.rl_photo = null;
    target.tv_camera_text = null;
    target.ll_process = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
  }
}
