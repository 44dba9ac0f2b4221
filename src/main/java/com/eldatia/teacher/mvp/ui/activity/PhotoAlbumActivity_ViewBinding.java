/*
 * Binds the photo album activity's pager, title, page counter and more button under a root view,
 * and sends clicks on the more and back buttons to the activity's onClick. unbind clears those
 * fields and listeners and may run only once.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.HackyViewPager;

public class PhotoAlbumActivity_ViewBinding implements Unbinder {
  private PhotoAlbumActivity target;

  private View toolbarMoreRef;
  private View toolbarBackRef;

  @UiThread
  public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoAlbumActivity_ViewBinding(final PhotoAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.vp_photo_album = Utils.findRequiredViewAsType(source, R.id.vp_photo_album, "field 'vp_photo_album'", HackyViewPager.class);
    target.header_title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'header_title'", TextView.class);
    // Fetched untyped so the same reference gets the click listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_more, "field 'toolbar_more' and method 'onClick'");
    target.toolbar_more = Utils.castView(view, R.id.toolbar_more, "field 'toolbar_more'", RelativeLayout.class);
    toolbarMoreRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    // The back button has no field in the activity; it is looked up only to attach the click
    // listener, and the reference is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    toolbarBackRef = view;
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
    PhotoAlbumActivity target = this.target;
    // A second unbind fails here; target is cleared before the fields so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_photo_album = null;
    target.header_title = null;
    target.toolbar_more = null;
    target.tvPageNum = null;

    // Listeners are removed because they capture the activity.
    toolbarMoreRef.setOnClickListener(null);
    toolbarMoreRef = null;
    toolbarBackRef.setOnClickListener(null);
    toolbarBackRef = null;
  }
}
