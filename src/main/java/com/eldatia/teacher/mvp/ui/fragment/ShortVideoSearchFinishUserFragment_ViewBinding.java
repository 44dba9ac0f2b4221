/*
 * Binds the search result fragment's RecyclerView and LoadPageView from its layout, throwing if
 * either id is missing or holds another view type, and nulls both fields on unbind.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.LoadPageView;

public class ShortVideoSearchFinishUserFragment_ViewBinding implements Unbinder {
  private ShortVideoSearchFinishUserFragment target;

  @UiThread
  public ShortVideoSearchFinishUserFragment_ViewBinding(ShortVideoSearchFinishUserFragment target,
      View source) {
    this.target = target;

    target.rvSearchFinishUser = Utils.findRequiredViewAsType(source, R.id.rv_search_finish_user, "field 'rvSearchFinishUser'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoSearchFinishUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.rvSearchFinishUser = null;
    target.loadPageView = null;
  }
}
