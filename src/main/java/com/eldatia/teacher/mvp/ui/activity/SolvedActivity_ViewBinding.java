/*
 * Assigns SolvedActivity's countdown label from its layout when constructed and clears it on
 * unbind, which may run once.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class SolvedActivity_ViewBinding implements Unbinder {
  private SolvedActivity target;

  @UiThread
  public SolvedActivity_ViewBinding(SolvedActivity target) {
    // Searches the window's decor view for the label.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolvedActivity_ViewBinding(SolvedActivity target, View source) {
    this.target = target;

    // Throws if the label is missing or is not a TextView.
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, the null check in onTick skips updates.
    target.tv_count_down = null;
  }
}
