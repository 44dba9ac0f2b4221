/*
 * Binds the personal home page activity's views by looking up each required id under a source view
 * and storing it, typed, in the activity's fields. Clicks on four of those views go to the
 * activity's single onClick handler. The constructor does every lookup at once, so the layout must
 * already be in the hierarchy. The four clickable views are also kept here so that unbind can
 * detach their listeners; unbind then nulls every field it filled and works only once.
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

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.ButtonProgressBar;
import com.eldatia.teacher.widget.LoadPageView;
import com.eldatia.teacher.widget.headerviewpager.HeaderViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  private PersonalHomePageActivity target;

  /**
   * These hold the same views as the matching activity fields and are kept only so that unbind can
   * remove the click listeners set on them.
   */
  private View loadPageViewRef;
  private View bpbFollowRef;
  private View rlBackRef;
  private View toolbarBackRef;

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found;
    // the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text only names the field in that error message.
    target.headerViewPager = Utils.findRequiredViewAsType(source, R.id.header_vp, "field 'headerViewPager'", HeaderViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_peronal_home_page, "field 'viewPager'", ViewPager.class);
    // Views that also take clicks are fetched untyped, then cast, so the same reference can be
    // given a listener and saved for unbind.
    view = Utils.findRequiredView(source, R.id.load_page_view, "field 'loadPageView' and method 'onClick'");
    target.loadPageView = Utils.castView(view, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    loadPageViewRef = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once; all four views call the same onClick with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bpb_follow, "field 'bpbFollow' and method 'onClick'");
    target.bpbFollow = Utils.castView(view, R.id.bpb_follow, "field 'bpbFollow'", ButtonProgressBar.class);
    bpbFollowRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageActivity target = this.target;
    // A second unbind fails here instead of running against a null target; the field is cleared
    // before any other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerViewPager = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.loadPageView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvId = null;
    target.tvFollowCount = null;
    target.tvLikeCount = null;
    target.tvFansCount = null;
    target.bpbFollow = null;
    target.rlBack = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rlToolbar = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity,
    // from views that may outlive this binding.
    loadPageViewRef.setOnClickListener(null);
    loadPageViewRef = null;
    bpbFollowRef.setOnClickListener(null);
    bpbFollowRef = null;
    rlBackRef.setOnClickListener(null);
    rlBackRef = null;
    toolbarBackRef.setOnClickListener(null);
    toolbarBackRef = null;
  }
}
