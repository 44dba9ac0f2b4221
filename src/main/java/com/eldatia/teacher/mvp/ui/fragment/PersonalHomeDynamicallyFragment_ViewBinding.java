/*
 * Butter Knife Unbinder that looks up the list and the load-page view in the fragment's inflated
 * view and writes them into its fields. Lookups are required and typed, so a missing id or a wrong
 * view type throws at bind time. unbind clears both fields and the target, and a second unbind
 * throws IllegalStateException.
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

public class PersonalHomeDynamicallyFragment_ViewBinding implements Unbinder {
  private PersonalHomeDynamicallyFragment target;

  @UiThread
  public PersonalHomeDynamicallyFragment_ViewBinding(PersonalHomeDynamicallyFragment target,
      View source) {
    this.target = target;

    target.rvDynamically = Utils.findRequiredViewAsType(source, R.id.rv_dynamically, "field 'rvDynamically'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomeDynamicallyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.rvDynamically = null;
    target.loadPageView = null;
  }
}
