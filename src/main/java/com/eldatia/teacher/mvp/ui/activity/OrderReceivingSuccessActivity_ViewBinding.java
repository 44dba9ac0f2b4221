/*
 * Binds sixteen fields of an OrderReceivingSuccessActivity to views found by id under a root view,
 * casting each to its declared type. Five of the views (camera, edit, call, delete photo and
 * guidance) get debounced click listeners that forward to the activity. Those five are also kept
 * in fields here. unbind then nulls all sixteen activity fields, removes the five listeners and
 * drops the kept views. Every lookup is required, and unbind throws if called a second time.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.HackyViewPager;

/**
 * Binds the views of OrderReceivingSuccessActivity; the clickable ones go to onClick(View), which switches on the id.
 */
public class OrderReceivingSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private OrderReceivingSuccessActivity target;

  /**
   * The views that carry click listeners are kept separately, because unbind must reach them after
   * the activity's fields are nulled.
   */
  private View rlCameraView;

  private View rlEditView;

  private View icCallView;

  private View ivDeletePhotoView;

  private View guidanceView;

  @UiThread
  public OrderReceivingSuccessActivity_ViewBinding(OrderReceivingSuccessActivity target) {
    // The decor view is the root, so the content view must be set first, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReceivingSuccessActivity_ViewBinding(final OrderReceivingSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the string names the field in that message.
    target.ll_process = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'll_process'", LinearLayout.class);
    target.iv_student_avatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'iv_student_avatar'", ImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_student_id = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tv_student_id'", TextView.class);
    target.tvAskPageNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_page_num, "field 'tvAskPageNum'", TextView.class);
    // Two HackyViewPager fields are bound: vpAskPics paired with tvAskPageNum, and vpAnswerPics
    // paired with tvAnswerPageNum.
    target.vpAskPics = Utils.findRequiredViewAsType(source, R.id.vp_ask_pics, "field 'vpAskPics'", HackyViewPager.class);
    target.rl_answer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rl_answer'", RelativeLayout.class);
    target.vpAnswerPics = Utils.findRequiredViewAsType(source, R.id.vp_answer_pics, "field 'vpAnswerPics'", HackyViewPager.class);
    target.tvAnswerPageNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_page_num, "field 'tvAnswerPageNum'", TextView.class);
    target.ll_input_icon = Utils.findRequiredViewAsType(source, R.id.ll_input_icon, "field 'll_input_icon'", LinearLayout.class);
    // Clickable views are found first and then cast, so the same view object can receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_camera, "field 'rl_camera' and method 'onClick'");
    target.rl_camera = Utils.castView(view, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    rlCameraView = view;
    // Quick repeated taps are collapsed by the debouncing listener, so the shared onClick runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rl_edit' and method 'onClick'");
    target.rl_edit = Utils.castView(view, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_call, "field 'ic_call' and method 'onClick'");
    target.ic_call = Utils.castView(view, R.id.ic_call, "field 'ic_call'", ImageView.class);
    icCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_time has no handler, so it is looked up in one step between the clickable views.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_photo, "field 'iv_delete_photo' and method 'onClick'");
    target.iv_delete_photo = Utils.castView(view, R.id.iv_delete_photo, "field 'iv_delete_photo'", ImageView.class);
    ivDeletePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guidance, "field 'guidance' and method 'onClick'");
    target.guidance = Utils.castView(view, R.id.guidance, "field 'guidance'", ImageView.class);
    guidanceView = view;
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
    OrderReceivingSuccessActivity target = this.target;
    // Guards against a double release; the second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references before the listeners are removed.
    target.ll_process = null;
    target.iv_student_avatar = null;
    target.tv_student_name = null;
    target.tv_student_id = null;
    target.tvAskPageNum = null;
    target.vpAskPics = null;
    target.rl_answer = null;
    target.vpAnswerPics = null;
    target.tvAnswerPageNum = null;
    target.ll_input_icon = null;
    target.rl_camera = null;
    target.rl_edit = null;
    target.ic_call = null;
    target.tv_time = null;
    target.iv_delete_photo = null;
    target.guidance = null;

    // Each anonymous listener captured target; removing them keeps the views from holding on to
    // the activity.
    rlCameraView.setOnClickListener(null);
    rlCameraView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    icCallView.setOnClickListener(null);
    icCallView = null;
    ivDeletePhotoView.setOnClickListener(null);
    ivDeletePhotoView = null;
    guidanceView.setOnClickListener(null);
    guidanceView = null;
  }
}
