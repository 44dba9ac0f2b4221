/*
 * Wires ShortVideoFragment's three views from its layout and routes clicks on the search bar to
 * the fragment's onClick. The search bar view is also kept in its own field so unbind can detach
 * its click listener after clearing the fragment's fields.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShortVideoFragment_ViewBinding implements Unbinder {
  private ShortVideoFragment target;

  private View rlVideoSearchView;

  @UiThread
  public ShortVideoFragment_ViewBinding(final ShortVideoFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Looked up as a plain View first, because the same view both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_video_search, "field 'rlVideoSearch' and method 'onClick'");
    target.rlVideoSearch = Utils.castView(view, R.id.rl_video_search, "field 'rlVideoSearch'", RelativeLayout.class);
    rlVideoSearchView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable step has run on the main
    // thread, so a fast double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpShortVideo = Utils.findRequiredViewAsType(source, R.id.vp_short_video, "field 'vpShortVideo'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail the check above.
    this.target = null;

    target.magicIndicator = null;
    target.rlVideoSearch = null;
    target.vpShortVideo = null;

    // Detaching the listener stops the view from calling onClick on a fragment whose bindings are
    // released.
    rlVideoSearchView.setOnClickListener(null);
    rlVideoSearchView = null;
  }
}
