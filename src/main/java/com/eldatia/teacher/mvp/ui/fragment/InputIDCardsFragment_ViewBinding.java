/*
 * Binds the three views of the ID input fragment and clears them again in unbind; no click
 * listeners are attached.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class InputIDCardsFragment_ViewBinding implements Unbinder {
  private InputIDCardsFragment target;

  @UiThread
  public InputIDCardsFragment_ViewBinding(InputIDCardsFragment target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    target.tv_cert_notice = Utils.findRequiredViewAsType(source, R.id.tv_cert_notice, "field 'tv_cert_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputIDCardsFragment target = this.target;
    // Throws on a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_id = null;
    target.tv_cert_notice = null;
  }
}
