/*
 * Shows one order in detail. initData shows a loading dialog and asks the injected presenter for
 * the order named by the "orderId" intent extra. The presenter then calls refreshView, which fills
 * in grade and subject, status, date, lesson length, price, the question's voice clip, and two
 * swipeable picture pagers for the question and the answer. The voice clip plays through an
 * AudioPlayer that reports back to this activity through OnPlayListener, and those callbacks start
 * and stop a frame animation. setupActivityComponent must inject mPresenter before initData uses
 * it, and onDestroy releases the player.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerOrderDetailComponent;
import com.eldatia.teacher.di.module.OrderDetailModule;
import com.eldatia.teacher.mvp.contract.OrderDetailContract;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.presenter.OrderDetailPresenter;
import com.eldatia.teacher.mvp.ui.adapter.PicsAdapter;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.utils.TimeUtils;
import com.eldatia.teacher.widget.HackyViewPager;

import java.util.ArrayList;

import timber.log.Timber;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View, OnPlayListener {


    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_date_content)
    TextView tvDateContent;
    @BindView(R.id.tv_time_content)
    TextView tvTimeContent;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_price_content)
    TextView tvPriceContent;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_ask_page_num)
    TextView tvAskPageNum;
    @BindView(R.id.vp_ask_pics)
    HackyViewPager vpAskPics;
    @BindView(R.id.iv_audio_playing_animation)
    ImageView ivAudioPlayingAnimation;
    @BindView(R.id.tv_audio_duration)
    TextView tvAudioDuration;
    @BindView(R.id.fl_audio_speak_item)
    FrameLayout flAudioSpeakItem;
    @BindView(R.id.ll_audio_speak)
    LinearLayout llAudioSpeak;
    @BindView(R.id.cv_topic)
    CardView cvTopic;
    @BindView(R.id.tv_answer_page_num)
    TextView tvAnswerPageNum;
    @BindView(R.id.vp_answer_pics)
    HackyViewPager vpAnswerPics;
    @BindView(R.id.cv_answer)
    CardView cvAnswer;

    /**
     * Created by the first showLoading and reused by later show and dismiss calls.
     */
    Dialog loadingDialog;

    /**
     * Created in initData with this activity as its listener. playAudioPath is set only when the
     * order carries a voice URL, and stays null otherwise.
     */
    private AudioPlayer audioPlayer;
    private String playAudioPath;

    /**
     * Both lists start empty and may be replaced whole by lists from CommonUtils. The page-change
     * listeners read whichever list the field holds when a page is selected.
     */
    private ArrayList<String> askUrlList = new ArrayList<>();
    private ArrayList<String> answerUrlList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component plus a module holding this view, then
        // injects this activity, which fills mPresenter.
        DaggerOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout supplies the ids that every @BindView field here refers to.
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The dialog is shown before the request so that it covers the wait. The player's listener
        // is registered before any data source is set, so no playback event is missed. A missing
        // extra gives a null orderId, which is passed on unchanged.
        showLoading();
        audioPlayer = new AudioPlayer(this);
        audioPlayer.setOnPlayListener(this);
        String orderId = getIntent().getStringExtra("orderId");
        mPresenter.requestOrderDetail(orderId);
    }


    @Override
    public void refreshView(OrderDetail data) {
        // With no data or no OrderMisc, nothing is filled in and the screen keeps its layout
        // defaults.
        if (data == null || data.getOrderMisc() == null) return;
        // Grade and subject are joined only when both are present; otherwise tvGrade keeps its
        // existing text.
        if (!TextUtils.isEmpty(data.getGradeValue()) && !TextUtils.isEmpty(data.getSubjectValue())) {
            tvGrade.setText(data.getGradeValue() + data.getSubjectValue());
        }
        if (!TextUtils.isEmpty(data.getOrderStatusValue())) {
            tvOrderState.setText(data.getOrderStatusValue());
        } else {
            tvOrderState.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getOrderTime())) {
            // The order time is parsed as a millisecond count with Long.parseLong, so a
            // non-numeric string throws NumberFormatException here.
            tvDateContent.setText(CommonUtils.getDateToString(Long.parseLong(data.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
        } else {
            tvDateContent.setVisibility(View.GONE);
        }
        if (data.getOrderMisc().getTeacherAccount() != null && !TextUtils.isEmpty(data.getOrderMisc().getTeacherAccount().getLectureSpanMinutes())) {
            // The lesson length is shown with the suffix 分钟 (minutes), for example "30分钟".
            tvTimeContent.setText(data.getOrderMisc().getTeacherAccount().getLectureSpanMinutes() + "分钟");
            rlTime.setVisibility(View.VISIBLE);
        } else {
            rlTime.setVisibility(View.GONE);
        }

        // The price row appears only when the amount parses as a number greater than zero. The
        // amount is divided by 100 before formatting, so "2550" becomes 25.5, which is passed to
        // formatNumber with 1 and followed by 元.
        if (data.getOrderMisc().getTeacherAccount() != null && CommonUtils.canParseDouble(data.getOrderMisc().getTeacherAccount().getLectureSpanAmount()) && Double.valueOf(data.getOrderMisc().getTeacherAccount().getLectureSpanAmount()) > 0) {
            tvPriceContent.setText(CommonUtils.formatNumber(Double.valueOf(data.getOrderMisc().getTeacherAccount().getLectureSpanAmount()) / 100, 1) + "元");
            rlPrice.setVisibility(View.VISIBLE);
        } else {
            rlPrice.setVisibility(View.GONE);
        }
        if (data.getOrderMisc().getAskInfoMisc() != null && !TextUtils.isEmpty(data.getOrderMisc().getAskInfoMisc().getAskVoice())) {
            // The animation is stopped and the bubble is sized from the clip length before the
            // player is pointed at the URL. llAudioSpeak is only ever made visible here, never
            // hidden.
            stopAudioAnim();
            setAudioBubbleWidth(data.getOrderMisc().getAskInfoMisc().getAskVoiceTimeSpan());
            setAudioTime(data.getOrderMisc().getAskInfoMisc().getAskVoiceTimeSpan());
            playAudioPath = data.getOrderMisc().getAskInfoMisc().getAskVoice();
            llAudioSpeak.setVisibility(View.VISIBLE);
            audioPlayer.setDataSource(playAudioPath);
        }

        // A list from CommonUtils.getAskList is preferred. Otherwise a non-empty single AskInfo
        // string becomes a one-item list.
        if (CommonUtils.getAskList(data) != null) {
            askUrlList = CommonUtils.getAskList(data);
        } else if (!TextUtils.isEmpty(data.getOrderMisc().getAskInfo())) {
            askUrlList.add(data.getOrderMisc().getAskInfo());
        }
        if (askUrlList != null && askUrlList.size() > 0) {
            // The counter starts at "1/n" because the pager opens on page index 0. onPageSelected
            // shows position + 1, so index 2 of 5 reads "3/5".
            tvAskPageNum.setText("1/" + askUrlList.size());
            vpAskPics.setAdapter(new PicsAdapter(OrderDetailActivity.this, askUrlList));
            vpAskPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tvAskPageNum.setText((position + 1) + "/" + askUrlList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            cvTopic.setVisibility(View.VISIBLE);
        } else {
            cvTopic.setVisibility(View.GONE);
        }

        // Answer pictures follow the same rule as the question pictures, using getAnswerList first
        // and then the single getAnswerInfo string.
        if (CommonUtils.getAnswerList(data) != null) {
            answerUrlList = CommonUtils.getAnswerList(data);
        } else if (!TextUtils.isEmpty(CommonUtils.getAnswerInfo(data))) {
            answerUrlList.add(CommonUtils.getAnswerInfo(data));
        }

        if (answerUrlList != null && answerUrlList.size() > 0) {
            tvAnswerPageNum.setText("1/" + answerUrlList.size());
            vpAnswerPics.setAdapter(new PicsAdapter(OrderDetailActivity.this, answerUrlList));
            vpAnswerPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tvAnswerPageNum.setText((position + 1) + "/" + answerUrlList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            cvAnswer.setVisibility(View.VISIBLE);
        } else {
            cvAnswer.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces the background with the animation list and starts it only if the result is an
     * AnimationDrawable.
     */
    private void startAudioAnim() {
        ivAudioPlayingAnimation.setBackgroundResource(R.drawable.audio_animation_list_left);
        if (ivAudioPlayingAnimation.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) ivAudioPlayingAnimation.getBackground()).start();
        }
    }

    /**
     * Does nothing unless an animation is the background, so refreshView can call it before any
     * playback. After stopping, it puts back a still frame, and the null check covers callbacks
     * that arrive after the views are gone.
     */
    private void stopAudioAnim() {
        if (ivAudioPlayingAnimation != null && ivAudioPlayingAnimation.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) ivAudioPlayingAnimation.getBackground()).stop();
            ivAudioPlayingAnimation.setBackgroundResource(R.mipmap.ic_audio_animation_list_left_3);
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        // The first call builds the dialog through CommonUtils.showProcessDialog, and later calls
        // re-show the same instance.
        if (loadingDialog == null) {
            loadingDialog = CommonUtils.showProcessDialog(getActivity());
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    /**
     * Toggles playback. When idle, the source is set again before each start on the music stream;
     * when playing, playback is stopped. The player's callbacks drive the animation in both cases.
     */
    @OnClick(R.id.fl_audio_speak_item)
    public void onClick() {
        if (audioPlayer != null) {
            if (!audioPlayer.isPlaying()) {
                audioPlayer.setDataSource(playAudioPath);
                audioPlayer.start(AudioManager.STREAM_MUSIC);
            } else {
                audioPlayer.stop();
            }
        }
    }

    /**
     * Converts the clip length from milliseconds to seconds, then sizes the bubble with 15 seconds
     * as the longest length that still follows the curve.
     */
    private void setAudioBubbleWidth(long timeMillisecond) {
        long second = TimeUtils.getSecondsByMilliseconds(timeMillisecond);
        int msgMaxLength = 15;
        int width = calculateBubbleWidth(second, msgMaxLength);
        ViewGroup.LayoutParams layoutParams = flAudioSpeakItem.getLayoutParams();
        layoutParams.width = width;
        flAudioSpeakItem.setLayoutParams(layoutParams);
    }

    /**
     * Widths follow an arctangent curve between the min and max edges: width = min +
     * diff·2/π·atan(d/10). For example, d = 10 gives atan(1) = π/4, so the bubble is min + diff/2,
     * and d = 15 gives about min + 0.63·diff. Clips longer than maxTime jump straight to the
     * maximum, and d ≤ 0 gets the minimum.
     */
    private int calculateBubbleWidth(long duration, int maxTime) {
        int bubbleMaxWidth = CommonUtils.getAudioMaxEdge(this); // 最长语言Item宽度
        int bubbleMinWidth = CommonUtils.getAudioMinEdge(this); // 最短语言Item宽度
        int minMaxWidthDiff = bubbleMaxWidth - bubbleMinWidth;  // 最短与最长宽度的差距
        int calculatedBubbleWidth;
        if (duration <= 0) {
            calculatedBubbleWidth = bubbleMinWidth;
        } else if (duration > 0 && duration <= maxTime) {
            calculatedBubbleWidth = (int) (bubbleMinWidth + minMaxWidthDiff * 2 / Math.PI * Math.atan(duration / 10.0));
        } else {
            calculatedBubbleWidth = bubbleMaxWidth;
        }
        // The final clamp keeps the result between bubbleMinWidth and bubbleMaxWidth.
        if (calculatedBubbleWidth < bubbleMinWidth) {
            calculatedBubbleWidth = bubbleMinWidth;
        } else if (calculatedBubbleWidth > bubbleMaxWidth) {
            calculatedBubbleWidth = bubbleMaxWidth;
        }
        return calculatedBubbleWidth;
    }

    /**
     * Shows whole seconds followed by a double-quote mark, for example 7", and leaves the text
     * empty when the length is zero or less.
     */
    private void setAudioTime(long timeMillisecond) {
        long second = TimeUtils.getSecondsByMilliseconds(timeMillisecond);
        if (second > 0) {
            tvAudioDuration.setText(second + "\"");
        } else {
            tvAudioDuration.setText("");
        }
    }

    /**
     * Playback callbacks: preparation starts the animation, while completion, interruption and
     * error each stop it. All of them log at error level through Timber.
     */
    @Override
    public void onPrepared() {
        Timber.e("onPrepared");
        startAudioAnim();
    }

    @Override
    public void onCompletion() {
        Timber.e("onCompletion");
        stopAudioAnim();
    }

    @Override
    public void onInterrupt() {
        Timber.e("onInterrupt");
        stopAudioAnim();
    }

    @Override
    public void onError(String s) {
        Timber.e("onError = " + s);
        stopAudioAnim();
    }

    @Override
    public void onPlaying(long l) {
        // Only logs the progress value it receives; the duration label is not updated during
        // playback.
        Timber.e("onPlaying = " + l);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped and the listener detached before super.onDestroy, so that no
        // callback can touch the views afterwards.
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.setOnPlayListener(null);
        }
        super.onDestroy();
    }
}
