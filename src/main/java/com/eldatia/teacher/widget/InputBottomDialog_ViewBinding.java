/*
 * Connects InputBottomDialog's edit text and send button to the views with matching ids in the
 * given layout, and clears them again on unbind.
 */
package com.eldatia.teacher.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class InputBottomDialog_ViewBinding implements Unbinder {
  private InputBottomDialog target;

  @UiThread
  public InputBottomDialog_ViewBinding(InputBottomDialog target, View source) {
    this.target = target;

    target.etCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'etCommentInput'", EditText.class);
    target.btnCommentSend = Utils.findRequiredViewAsType(source, R.id.btn_comment_send, "field 'btnCommentSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputBottomDialog target = this.target;
    // A second unbind throws because the first call nulls target. The dialog's view fields are
    // null afterwards and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommentInput = null;
    target.btnCommentSend = null;
  }
}
