/*
 * Binds UploadAnswerActivity's three view fields and its commit button by resource id, and clears
 * them in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor performs the lookups and attaches a debouncing listener that forwards clicks to the
 * activity's onClick.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.DragGridView;

public class UploadAnswerActivity_ViewBinding implements Unbinder {
  private UploadAnswerActivity target;

  private View rlCommit;

  @UiThread
  public UploadAnswerActivity_ViewBinding(UploadAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadAnswerActivity_ViewBinding(final UploadAnswerActivity target, View source) {
    this.target = target;

    target.rvAsk = Utils.findRequiredViewAsType(source, R.id.rv_ask, "field 'rvAsk'", RecyclerView.class);
    target.gvAnswer = Utils.findRequiredViewAsType(source, R.id.gv_answer, "field 'gvAnswer'", DragGridView.class);
    target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    // The commit view is kept in a field so unbind can detach its listener.
    // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once for a quick burst.
    rlCommit = Utils.findRequiredView(source, R.id.rl_commit, "method 'onClick'");
    rlCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAnswerActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAsk = null;
    target.gvAnswer = null;
    target.ivAddImage = null;

    rlCommit.setOnClickListener(null);
    rlCommit = null;
  }
}
