/*
 * Fills fifteen view fields of the picture-picker activity from its layout and sets them back to
 * null on unbind. No click listeners are attached here. Each lookup checks the view's class, so
 * the layout and the field types must agree.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.HackyViewPager;
import com.eldatia.teacher.widget.PicPreView;

/**
 * Binds the views of SelectPicsActivity; its listeners are set in code.
 */
public class SelectPicsActivity_ViewBinding implements Unbinder {
  private SelectPicsActivity target;

  @UiThread
  public SelectPicsActivity_ViewBinding(SelectPicsActivity target) {
    // The decor view covers the whole window, so this constructor works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPicsActivity_ViewBinding(final SelectPicsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The description string names the field in that error.
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.iv_pre_back = Utils.findRequiredViewAsType(source, R.id.iv_pre_back, "field 'iv_pre_back'", ImageView.class);
    target.iv_pre_check = Utils.findRequiredViewAsType(source, R.id.iv_pre_check, "field 'iv_pre_check'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.masking = Utils.findRequiredViewAsType(source, R.id.masking, "field 'masking'", View.class);
    target.pic_preview = Utils.findRequiredViewAsType(source, R.id.pic_preview, "field 'pic_preview'", PicPreView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.rl_pre_back = Utils.findRequiredViewAsType(source, R.id.rl_pre_back, "field 'rl_pre_back'", RelativeLayout.class);
    target.rl_pre_check = Utils.findRequiredViewAsType(source, R.id.rl_pre_check, "field 'rl_pre_check'", RelativeLayout.class);
    target.rv_folder = Utils.findRequiredViewAsType(source, R.id.rv_folder, "field 'rv_folder'", RecyclerView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field is named view2 while the layout id is view_2; the lookup goes by the id.
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", View.class);
    target.vp_pic_preview = Utils.findRequiredViewAsType(source, R.id.vp_pic_preview, "field 'vp_pic_preview'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared. The activity's fields can still
    // be nulled after this binding has let go of it.
    SelectPicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields in the activity meets null, so the activity must not
    // touch its views once it is unbound.
    target.iv_arrow = null;
    target.iv_pre_back = null;
    target.iv_pre_check = null;
    target.ll_title = null;
    target.masking = null;
    target.pic_preview = null;
    target.rl_content = null;
    target.rl_pre_back = null;
    target.rl_pre_check = null;
    target.rv_folder = null;
    target.rv_image = null;
    target.toolbar_back = null;
    target.tv_title = null;
    target.view2 = null;
    target.vp_pic_preview = null;
  }
}
