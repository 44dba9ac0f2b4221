/*
 * Binds VoidInvitationActivity's iv_phone_answer field by resource id and clears it in unbind. The
 * one-argument constructor looks up views in the window's decor view, and calling unbind twice
 * throws an IllegalStateException.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class VoidInvitationActivity_ViewBinding implements Unbinder {
  private VoidInvitationActivity target;

  @UiThread
  public VoidInvitationActivity_ViewBinding(VoidInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoidInvitationActivity_ViewBinding(VoidInvitationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks this id or the view found is not an
    // ImageView.
    target.iv_phone_answer = Utils.findRequiredViewAsType(source, R.id.iv_phone_answer, "field 'iv_phone_answer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoidInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_phone_answer = null;
  }
}
