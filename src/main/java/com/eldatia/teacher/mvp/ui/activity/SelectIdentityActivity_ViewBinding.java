/*
 * Connects the teacher and student rows of the identity screen to the activity's onClick, and
 * disconnects them again on unbind. The one-argument constructor searches from the window's decor
 * view, so the activity's layout must already be set. unbind may run only once.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

/**
 * Sends the clicks of the two identity choices to SelectIdentityActivity.onClick.
 */
public class SelectIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null target means the bindings were already released.
   */
  private SelectIdentityActivity target;

  private View rlTeacherView;

  private View rlStudentView;

  @UiThread
  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIdentityActivity_ViewBinding(final SelectIdentityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a renamed row fails when binding,
    // not when it is clicked.
    view = Utils.findRequiredView(source, R.id.rl_teacher, "method 'onClick'");
    rlTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_student, "method 'onClick'");
    rlStudentView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the rows no longer hold a
    // listener that points back at the activity.
    rlTeacherView.setOnClickListener(null);
    rlTeacherView = null;
    rlStudentView.setOnClickListener(null);
    rlStudentView = null;
  }
}
