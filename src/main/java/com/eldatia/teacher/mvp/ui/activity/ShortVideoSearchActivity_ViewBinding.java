/*
 * Binds ShortVideoSearchActivity's views: the constructor finds the input field and two clickable
 * views in the source view, stores the input field on the activity, and sends both clicks to the
 * activity's onClick; unbind undoes this and may run only once.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class ShortVideoSearchActivity_ViewBinding implements Unbinder {
  private ShortVideoSearchActivity target;

  /**
   * Kept so unbind can remove the listener it set on the back view.
   */
  private View view2131296671;

  private View view2131296905;

  @UiThread
  public ShortVideoSearchActivity_ViewBinding(ShortVideoSearchActivity target) {
    // With no source given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoSearchActivity_ViewBinding(final ShortVideoSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131296671 = view;
    // The debouncing listener drops a rapid second click, then passes the clicked view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131296905 = view;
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
    ShortVideoSearchActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
  }
}
