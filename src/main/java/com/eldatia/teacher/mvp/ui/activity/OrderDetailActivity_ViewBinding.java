/*
 * Binds the order-detail screen's views to OrderDetailActivity fields by id and wires one click
 * handler. The constructor looks up each view under a root, which is the window's decor view by
 * default. It casts each view to the field's type and stores it straight on the activity. The
 * audio item's view is also kept here so its listener can be removed later. unbind reverses this:
 * it may run once, clears every field it set and detaches the listener, so the activity no longer
 * reaches these views through the binding.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.HackyViewPager;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Audio item view, kept only so unbind can remove its click listener; the activity's own field
   * for it is cleared separately.
   */
  private View flAudioSpeakItemView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the whole window's decor view as the search root, so every id below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and these fields must stay in step.
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvDateContent = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDateContent'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTimeContent'", TextView.class);
    target.tvPriceContent = Utils.findRequiredViewAsType(source, R.id.tv_price_content, "field 'tvPriceContent'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.llAudioSpeak = Utils.findRequiredViewAsType(source, R.id.ll_audio_speak, "field 'llAudioSpeak'", LinearLayout.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.fl_audio_speak_item, "field 'flAudioSpeakItem' and method 'onClick'");
    target.flAudioSpeakItem = Utils.castView(view, R.id.fl_audio_speak_item, "field 'flAudioSpeakItem'", FrameLayout.class);
    flAudioSpeakItemView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a double tap calls onClick once; this handler passes no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivAudioPlayingAnimation = Utils.findRequiredViewAsType(source, R.id.iv_audio_playing_animation, "field 'ivAudioPlayingAnimation'", ImageView.class);
    target.tvAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvAudioDuration'", TextView.class);
    target.vpAskPics = Utils.findRequiredViewAsType(source, R.id.vp_ask_pics, "field 'vpAskPics'", HackyViewPager.class);
    target.tvAskPageNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_page_num, "field 'tvAskPageNum'", TextView.class);
    target.vpAnswerPics = Utils.findRequiredViewAsType(source, R.id.vp_answer_pics, "field 'vpAnswerPics'", HackyViewPager.class);
    target.tvAnswerPageNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_page_num, "field 'tvAnswerPageNum'", TextView.class);
    target.cvTopic = Utils.findRequiredViewAsType(source, R.id.cv_topic, "field 'cvTopic'", CardView.class);
    target.cvAnswer = Utils.findRequiredViewAsType(source, R.id.cv_answer, "field 'cvAnswer'", CardView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderState = null;
    target.tvDateContent = null;
    target.rlTime = null;
    target.tvTimeContent = null;
    target.tvPriceContent = null;
    target.rlPrice = null;
    target.tvTopicTitle = null;
    target.llAudioSpeak = null;
    target.flAudioSpeakItem = null;
    target.ivAudioPlayingAnimation = null;
    target.tvAudioDuration = null;
    target.vpAskPics = null;
    target.tvAskPageNum = null;
    target.vpAnswerPics = null;
    target.tvAnswerPageNum = null;
    target.cvTopic = null;
    target.cvAnswer = null;
    target.tvGrade = null;

    // Detaching the listener stops the view from calling into the activity after unbinding.
    flAudioSpeakItemView.setOnClickListener(null);
    flAudioSpeakItemView = null;
  }
}
