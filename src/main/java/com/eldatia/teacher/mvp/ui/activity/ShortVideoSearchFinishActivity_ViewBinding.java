/*
 * Connects ShortVideoSearchFinishActivity to its layout. The constructor finds the input field,
 * indicator and pager, assigns them to the activity's fields, and attaches debounced click
 * listeners on the back and search views that call the activity's onClick. unbind clears those
 * fields and listeners so the activity's views are no longer held; it may run only once per
 * binding.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShortVideoSearchFinishActivity_ViewBinding implements Unbinder {
  private ShortVideoSearchFinishActivity target;

  /**
   * Stored only so unbind can remove its listener.
   */
  private View view2131296671;

  private View view2131296905;

  @UiThread
  public ShortVideoSearchFinishActivity_ViewBinding(ShortVideoSearchFinishActivity target) {
    // Uses the window's decor view as the search root, so the ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoSearchFinishActivity_ViewBinding(final ShortVideoSearchFinishActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131296671 = view;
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
    ShortVideoSearchFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call hits the check above.
    this.target = null;

    target.etInput = null;
    target.magicIndicator = null;
    target.vpSearch = null;

    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
  }
}
