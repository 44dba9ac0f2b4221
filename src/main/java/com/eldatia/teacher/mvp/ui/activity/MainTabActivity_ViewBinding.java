/*
 * Binds MainTabActivity's layout views to its fields and wires the three guidance images to its
 * onClick; unbind undoes all of it. The one-argument constructor searches the window's decor view,
 * and the two-argument one looks up each id under the given root. Clicks pass through
 * DebouncingOnClickListener, which filters out rapid repeated clicks.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.widget.autolayout.AutoToolbar;
import com.eldatia.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  /**
   * Holds the first guidance image so unbind can clear its click listener. The next two fields do
   * the same for the second and third images.
   */
  private View view7f0901d4;

  private View view7f0901d5;

  private View view7f0901d6;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(final MainTabActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not of the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager.class);
    // One lookup serves both the field and the click binding: the view is found once, cast into
    // the field, kept for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_guidance_first, "field 'iv_guidance_first' and method 'onClick'");
    target.iv_guidance_first = Utils.castView(view, R.id.iv_guidance_first, "field 'iv_guidance_first'", ImageView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onClick can tell the images apart by id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guidance_second, "field 'iv_guidance_second' and method 'onClick'");
    target.iv_guidance_second = Utils.castView(view, R.id.iv_guidance_second, "field 'iv_guidance_second'", ImageView.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guidance_third, "field 'iv_guidance_third' and method 'onClick'");
    target.iv_guidance_third = Utils.castView(view, R.id.iv_guidance_third, "field 'iv_guidance_third'", ImageView.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.toolbar_back = null;
    target.magicIndicator = null;
    target.vp_main = null;
    target.iv_guidance_first = null;
    target.iv_guidance_second = null;
    target.iv_guidance_third = null;

    // Clearing the listeners drops their hold on the activity, which each anonymous listener
    // captured through target.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
  }
}
