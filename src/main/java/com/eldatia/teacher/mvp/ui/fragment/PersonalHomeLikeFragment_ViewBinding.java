/*
 * Binds the RecyclerView and LoadPageView of a PersonalHomeLikeFragment from its inflated layout
 * and releases them later. The constructor looks up each view by id and assigns it to the
 * fragment's fields, throwing if a view is absent or of the wrong type; unbind nulls those fields
 * again.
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

public class PersonalHomeLikeFragment_ViewBinding implements Unbinder {
  private PersonalHomeLikeFragment target;

  @UiThread
  public PersonalHomeLikeFragment_ViewBinding(PersonalHomeLikeFragment target, View source) {
    this.target = target;

    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomeLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind call fails the null check above
    // and throws, so unbind runs only once per binding.
    this.target = null;

    target.rvLike = null;
    target.loadPageView = null;
  }
}
