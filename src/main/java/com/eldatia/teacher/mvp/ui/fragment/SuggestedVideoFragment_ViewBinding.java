/*
 * Binds the fragment's RecyclerView field from the inflated layout, failing if the required view
 * is absent, and clears the field on unbind.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class SuggestedVideoFragment_ViewBinding implements Unbinder {
  private SuggestedVideoFragment target;

  @UiThread
  public SuggestedVideoFragment_ViewBinding(SuggestedVideoFragment target, View source) {
    this.target = target;

    target.rvSuggestedVideo = Utils.findRequiredViewAsType(source, R.id.rv_suggested_video, "field 'rvSuggestedVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedVideoFragment target = this.target;
    // Because the target is cleared after the first unbind, a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSuggestedVideo = null;
  }
}
