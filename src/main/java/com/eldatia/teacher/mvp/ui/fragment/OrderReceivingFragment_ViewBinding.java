/*
 * Connects OrderReceivingFragment to its layout. The constructor finds each view the fragment uses
 * by id and writes it into the fragment's fields: profile text, the switch, the audio item, the
 * picture pager, four radio buttons and their group, the accept and refuse images, the overlay, a
 * dialog card and the radar view. Five of these views also get click listeners that forward to
 * OrderReceivingFragment.onClick. unbind clears every field and listener, once.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.HackyViewPager;
import com.eldatia.teacher.widget.RadarView;

public class OrderReceivingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind. Null means this binding was already released.
   */
  private OrderReceivingFragment target;

  /**
   * References to the five clickable views, kept so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View flAudioSpeakItemView;
  private View ivRefuseView;
  private View ivAcceptView;
  private View llZhezhaoView;
  private View btnDialogView;

  @UiThread
  public OrderReceivingFragment_ViewBinding(final OrderReceivingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // requested class. A layout change therefore fails at bind time rather than later.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_subject_content = Utils.findRequiredViewAsType(source, R.id.tv_subject_content, "field 'tv_subject_content'", TextView.class);
    target.sbtn_type = Utils.findRequiredViewAsType(source, R.id.sbtn_type, "field 'sbtn_type'", SwitchButton.class);
    target.llAudioSpeak = Utils.findRequiredViewAsType(source, R.id.ll_audio_speak, "field 'llAudioSpeak'", LinearLayout.class);
    // For a clickable view, the view is fetched once, cast for the field, and reused as the owner
    // of the listener.
    view = Utils.findRequiredView(source, R.id.fl_audio_speak_item, "field 'flAudioSpeakItem' and method 'onClick'");
    target.flAudioSpeakItem = Utils.castView(view, R.id.fl_audio_speak_item, "field 'flAudioSpeakItem'", FrameLayout.class);
    flAudioSpeakItemView = view;
    // The listener passes the clicked view on, so onClick can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAudioPlayingAnimation = Utils.findRequiredViewAsType(source, R.id.iv_audio_playing_animation, "field 'ivAudioPlayingAnimation'", ImageView.class);
    target.tvAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvAudioDuration'", TextView.class);
    target.tv_topic_title = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tv_topic_title'", TextView.class);
    // The pager and radar types are app widget classes, so the layout must declare those classes
    // for the cast to succeed.
    target.vpPics = Utils.findRequiredViewAsType(source, R.id.vp_pics, "field 'vpPics'", HackyViewPager.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.rg_time = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rg_time'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_refuse, "field 'iv_refuse' and method 'onClick'");
    target.iv_refuse = Utils.castView(view, R.id.iv_refuse, "field 'iv_refuse'", ImageView.class);
    ivRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accept, "field 'iv_accept' and method 'onClick'");
    target.iv_accept = Utils.castView(view, R.id.iv_accept, "field 'iv_accept'", ImageView.class);
    ivAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Setting a listener makes the overlay clickable, so taps on it reach onClick and do not pass
    // to the views underneath.
    view = Utils.findRequiredView(source, R.id.ll_zhezhao, "field 'll_zhezhao' and method 'onClick'");
    target.ll_zhezhao = Utils.castView(view, R.id.ll_zhezhao, "field 'll_zhezhao'", LinearLayout.class);
    llZhezhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dialog_content = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tv_dialog_content'", TextView.class);
    target.cv_dialog = Utils.findRequiredViewAsType(source, R.id.cv_dialog, "field 'cv_dialog'", CardView.class);
    // The dialog button is the last clickable view. Like the others, it ignores a repeat click
    // until the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.btn_dialog, "field 'btn_dialog' and method 'onClick'");
    target.btn_dialog = Utils.castView(view, R.id.btn_dialog, "field 'btn_dialog'", Button.class);
    btnDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radar = Utils.findRequiredViewAsType(source, R.id.radar, "field 'radar'", RadarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReceivingFragment target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so the fragment keeps no views once its layout
    // is gone.
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_subject_content = null;
    target.sbtn_type = null;
    target.llAudioSpeak = null;
    target.flAudioSpeakItem = null;
    target.ivAudioPlayingAnimation = null;
    target.tvAudioDuration = null;
    target.tv_topic_title = null;
    target.vpPics = null;
    target.tvPageNum = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rg_time = null;
    target.iv_refuse = null;
    target.iv_accept = null;
    target.ll_zhezhao = null;
    target.tv_dialog_content = null;
    target.cv_dialog = null;
    target.btn_dialog = null;
    target.radar = null;

    // Listeners are detached from the saved views before those references are dropped, so neither
    // side keeps the other alive.
    flAudioSpeakItemView.setOnClickListener(null);
    flAudioSpeakItemView = null;
    ivRefuseView.setOnClickListener(null);
    ivRefuseView = null;
    ivAcceptView.setOnClickListener(null);
    ivAcceptView = null;
    llZhezhaoView.setOnClickListener(null);
    llZhezhaoView = null;
    btnDialogView.setOnClickListener(null);
    btnDialogView = null;
  }
}
