/*
 * Finds rvShortVideo by id under the activity's decor view, or under a given root, and assigns it.
 * unbind clears the field and throws if it is called a second time.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class ShortVideoActivity_ViewBinding implements Unbinder {
  private ShortVideoActivity target;

  @UiThread
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
    // The default root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target, View source) {
    this.target = target;

    target.rvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rvShortVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShortVideo = null;
  }
}
