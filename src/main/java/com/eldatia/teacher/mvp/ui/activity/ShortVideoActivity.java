/*
 * Shows a vertical, one-page-at-a-time feed of short videos for the passport id passed in the
 * intent, and plays the video on the page that has settled. initData sets up the RecyclerView with
 * a ViewPagerLayoutManager and asks the presenter for feeds. The layout manager's callbacks call
 * plaVideo, which takes the attached page view, rebinds the per-page widget fields and listeners
 * to it, and starts its IjkVideoView looping. The shared fields ijkVideoView, currentFeeds and
 * mCurrentPosition describe the page last played. Lifecycle callbacks, click and gesture handlers,
 * presenter results and event-bus subscribers all act on those fields. Like, comment and share
 * counts are changed locally on currentFeeds as well as on screen.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerShortVideoComponent;
import com.eldatia.teacher.di.module.ShortVideoModule;
import com.eldatia.teacher.mvp.contract.ShortVideoContract;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.presenter.ShortVideoPresenter;
import com.eldatia.teacher.mvp.ui.activity.base.BaseActivity;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;
import com.eldatia.teacher.mvp.ui.fragment.CommentBottomSheetDialogFragment;
import com.eldatia.teacher.utils.UnitUtils;
import com.eldatia.teacher.widget.ButtonProgressBar;
import com.eldatia.teacher.widget.LikeView;
import com.eldatia.teacher.widget.ShareBottomDialog;
import com.eldatia.teacher.widget.likebutton.LikeButton;
import com.eldatia.teacher.widget.likebutton.OnLikeListener;
import com.eldatia.teacher.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.eldatia.teacher.widget.videoplayer.player.IjkVideoView;
import com.eldatia.teacher.widget.videoplayer.player.PlayerConfig;
import com.eldatia.teacher.widget.videoplayer.util.OnViewPagerListener;
import com.eldatia.teacher.widget.videoplayer.util.ViewPagerLayoutManager;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 短视界 列表
 */

public class ShortVideoActivity extends BaseActivity<ShortVideoPresenter> implements ShortVideoContract.View {

    /**
     * Adapter for the paging list; initData hooks its load-more callback, so reaching the end asks
     * the presenter for the next page.
     */
    @Inject
    ShortVideoAdapter shortVideoAdapter;
    @BindView(R.id.rv_short_video)
    RecyclerView rvShortVideo;

    /**
     * Injected feed list. plaVideo indexes it by page position to pick the video URL and
     * currentFeeds, and the user and follow clicks index it by mCurrentPosition.
     */
    @Inject
    List<Feeds> feedsList;
    /**
     * This and the widget fields below are looked up again from the played page's view on each
     * plaVideo call, so after a swipe they point at the new page's views.
     */
    private IjkVideoView ijkVideoView;
    private ImageView iv_cover;
    private ProgressBar videoLoading;
    private ImageView ivPlay;
    private LikeView likeView;
    private LikeButton likeButton;
    private TextView tvLikeCount;
    private ImageView ivComment;
    private TextView tvCommentCount;
    private ImageView ivShare;
    private TextView tvShareCount;
    private LinearLayout ll_user;
    private ButtonProgressBar bpbFollow;
    private GestureDetector mGestureDetector;
    /**
     * Passport id from the launching intent, used for the first feed request and for every
     * load-more request.
     */
    private String passportId;
    /**
     * Position of the page last played after a swipe. It starts at 0, which matches the first
     * video played from onInitComplete, so selecting page 0 again is ignored.
     */
    private int mCurrentPosition;
    /**
     * Feed on the playing page; the like, comment, share and follow handlers read and update its
     * counts and follow status.
     */
    private Feeds currentFeeds;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module holding this view, then
        // injects mPresenter, the adapter and feedsList, which initData depends on.
        DaggerShortVideoComponent.builder()
                .appComponent(appComponent)
                .shortVideoModule(new ShortVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(getActivity(), null);
        passportId = getIntent().getStringExtra("passportId");
        // A missing or empty id shows the no-video message and finishes the activity.
        if (TextUtils.isEmpty(passportId)) {
            showMessage("暂无视频");
            finish();
        }
        // The vertical ViewPagerLayoutManager moves one item at a time and reports page selection,
        // first layout and page release through the listener set below.
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        shortVideoAdapter.setOnLoadMoreListener(loadMoreListener, rvShortVideo);
        rvShortVideo.setLayoutManager(viewPagerLayoutManager);
        rvShortVideo.setAdapter(shortVideoAdapter);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            //滑动后的结果回调
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Repeated callbacks for the page already playing are ignored so its video is not
                // restarted. For example, with current 2, selecting 2 returns at once, while
                // selecting 3 plays page 3 and then records 3.
                if (mCurrentPosition == position) {
                    return;
                }
                plaVideo(position);
                mCurrentPosition = position;
            }

            //初始化完成后回调
            @Override
            public void onInitComplete() {
                plaVideo(0);//自动播放第一条视频
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The player stops only when the released page is the one currently playing;
                // releasing a page at another position leaves playback running.
                if (ijkVideoView != null && mCurrentPosition == position) {
                    ijkVideoView.release();
                }
            }
        });
        // Requests the first page of feeds for this passport id; the list is filled later through
        // the presenter.
        mPresenter.requestFeedsLike(passportId);
    }

    private void plaVideo(int position) {
        // The first attached child is taken as the page to play; if no child is attached yet,
        // nothing happens.
        View child = rvShortVideo.getChildAt(0);
        if (child == null) return;
        // Returns with a message when the list is empty, or when the feed at this position has no
        // detail or an empty show URL. In that case every shared field keeps its previous value.
        if (feedsList == null || feedsList.size() == 0 || feedsList.get(position).getFeedsDetail() == null || TextUtils.isEmpty(feedsList.get(position).getFeedsDetail().getShowUrl())) {
            showMessage("暂无视频");
            return;
        }
        currentFeeds = feedsList.get(position);
        ijkVideoView = child.findViewById(R.id.video_view);
        if (ijkVideoView == null) return;
        iv_cover = child.findViewById(R.id.iv_cover);
        videoLoading = child.findViewById(R.id.loading);
        ivPlay = child.findViewById(R.id.iv_play);
        likeView = child.findViewById(R.id.like_view);
        likeButton = child.findViewById(R.id.like_button);
        tvLikeCount = child.findViewById(R.id.tv_like_count);
        ivComment = child.findViewById(R.id.iv_comment);
        tvCommentCount = child.findViewById(R.id.tv_comment_count);
        ivShare = child.findViewById(R.id.iv_share);
        tvShareCount = child.findViewById(R.id.tv_share_count);
        ll_user = child.findViewById(R.id.ll_user);
        bpbFollow = child.findViewById(R.id.bpb_follow);
        // A new detector is made for each played page; its listener works on the shared fields, so
        // taps act on the page just bound.
        mGestureDetector = new GestureDetector(getActivity(), new MyGestureListener());
        // Every touch on the page goes to the gesture detector, and ACTION_DOWN also fires the
        // view's click.
        child.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                child.performClick();
            }
            return mGestureDetector.onTouchEvent(event);
        });
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                Timber.e("liked");
                // Sends the like request, creates the counts object if it is missing, then shows
                // and stores count + 1. For example, a stored 9 becomes 10, formatted by
                // UnitUtils.
                mPresenter.requestPraiseFire(currentFeeds.getFeedsShow().getIndexId());
                if (currentFeeds.getFeedsNum() == null) {
                    currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
                }
                long newLikeCount = currentFeeds.getFeedsNum().getPariseNum() + 1;
                tvLikeCount.setText(UnitUtils.getFeedsActionCount(newLikeCount));
                currentFeeds.getFeedsNum().setPariseNum(newLikeCount);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Timber.e("unLiked");
                mPresenter.requestPraiseCancel(currentFeeds.getFeedsShow().getIndexId());
                if (currentFeeds.getFeedsNum() == null) {
                    currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
                }
                // For example, 1 becomes 0, which is shown as "0" and stored. 0 gives -1, which is
                // shown as "0" but not stored, so the stored count never goes below zero.
                long newLikeCount = currentFeeds.getFeedsNum().getPariseNum() - 1;
                tvLikeCount.setText((newLikeCount > 0 ? UnitUtils.getFeedsActionCount(newLikeCount) : 0) + "");
                if (newLikeCount >= 0)
                    currentFeeds.getFeedsNum().setPariseNum(newLikeCount);
            }
        });
        // All five controls share one click listener, which tells them apart by view id.
        ivPlay.setOnClickListener(onClickListener);
        ivComment.setOnClickListener(onClickListener);
        ivShare.setOnClickListener(onClickListener);
        ll_user.setOnClickListener(onClickListener);
        bpbFollow.setOnClickListener(onClickListener);
        ijkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {

            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Player states are mapped to overlay visibility. The cover shows while idle and
                // hides once playing or buffering, the spinner shows while preparing or buffering,
                // and the play icon shows when paused.
                switch (playState) {
                    case IjkVideoView.STATE_IDLE:
                        Timber.e("STATE_IDLE");
                        iv_cover.setVisibility(View.VISIBLE);
                        videoLoading.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        break;
                    case IjkVideoView.STATE_PREPARING:
                        Timber.e("STATE_PREPARING");
                        videoLoading.setVisibility(View.VISIBLE);
                        break;
                    case IjkVideoView.STATE_PREPARED:
                        videoLoading.setVisibility(View.GONE);
                        Timber.e("STATE_PREPARED");
                        break;
                    case IjkVideoView.STATE_PLAYING:
                        Timber.e("STATE_PLAYING");
                        iv_cover.setVisibility(View.GONE);
                        videoLoading.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        break;
                    case IjkVideoView.STATE_PAUSED:
                        Timber.e("STATE_PAUSED");
                        ivPlay.setVisibility(View.VISIBLE);
                        break;
                    case IjkVideoView.STATE_BUFFERING:
                        Timber.e("STATE_BUFFERING");
                        videoLoading.setVisibility(View.VISIBLE);
                        iv_cover.setVisibility(View.GONE);
                        break;
                    case IjkVideoView.STATE_BUFFERED:
                        Timber.e("STATE_BUFFERED");
                        videoLoading.setVisibility(View.GONE);
                        iv_cover.setVisibility(View.GONE);
                        break;
                    // Completed has no break, so it falls into the error case and also hides the
                    // spinner.
                    case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                        Timber.e("STATE_PLAYBACK_COMPLETED");
                    case IjkVideoView.STATE_ERROR:
                        Timber.e("STATE_ERROR");
                        videoLoading.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Looping config, so the clip restarts at its end. The state listener and config are set
        // before the URL is set and playback starts.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .setLooping()
                .build();
        ijkVideoView.setPlayerConfig(playerConfig);
        ijkVideoView.setScreenScale(6);
        ijkVideoView.setUrl(feedsList.get(position).getFeedsDetail().getShowUrl());
        ijkVideoView.start();
    }


    /**
     * Load-more asks the presenter for the next page using the same passport id.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore(passportId);
    View.OnClickListener onClickListener = (v) -> {
        switch (v.getId()) {
            // The play icon is shown while paused; tapping it goes through doPauseResume.
            case R.id.iv_play:
                doPauseResume();
                break;
            case R.id.iv_share:
                ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
                shareBottomDialog.show(getSupportFragmentManager());
                break;
            // The comment sheet gets the current feed as a Serializable plus a type string.
            case R.id.iv_comment:
                if (getActivity() == null) return;
                CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("feeds", currentFeeds);
                bundle.putString("type", "SuggestedVideo");
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "");
                break;
            // Opens the author's profile for the feed at mCurrentPosition.
            case R.id.ll_user:
                launchActivity(new Intent(getActivity(), PersonalHomePageActivity.class)
                        .putExtra("passportId", feedsList.get(mCurrentPosition).getPassport().getPassportId()));
                break;
            case R.id.bpb_follow:
                // The button is disabled and shows its loader while the follow request runs;
                // followSuccess hides and re-enables it on success.
                bpbFollow.setEnabled(false);
                bpbFollow.startLoader();
                mPresenter.reqestFollow(feedsList.get(mCurrentPosition).getPassport().getPassportId());
                break;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player last started, if any, when the screen returns.
        videoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player last started when the activity leaves the foreground.
        videoPause();
    }

    private void videoPause() {
        if (ijkVideoView != null) {
            ijkVideoView.pause();
            ijkVideoView.setLeave(false);
        }
    }

    private void videoResume() {
        if (ijkVideoView != null) {
            ijkVideoView.resume();
            ijkVideoView.setLeave(false);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_short_video;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player last started, after the base cleanup.
        if (ijkVideoView != null) ijkVideoView.release();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void followSuccess(boolean success) {
        // After 300 ms the follow button is hidden, its loader reset and the button enabled again;
        // bpbFollow is null if no page has been played.
        if (success) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bpbFollow == null) return;
                    bpbFollow.setVisibility(View.GONE);
                    bpbFollow.reset();
                    bpbFollow.setEnabled(true);
                }
            }, 300);
        }
    }

    @Override
    public void shareSuccess(boolean success) {
        if (success) {
            // Like the like handlers, this one creates feedsNum when absent.
            if (currentFeeds.getFeedsNum() == null) {
                currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
            }
            // The share count goes up by one and is shown as a plain number, so a stored 4 shows
            // "5"; the count view is made visible too.
            currentFeeds.getFeedsNum().setShareNum(currentFeeds.getFeedsNum().getShareNum() + 1);
            tvShareCount.setVisibility(View.VISIBLE);
            tvShareCount.setText(String.valueOf(currentFeeds.getFeedsNum().getShareNum()));
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Event-bus subscriber for tag "10004", which carries the new comment total. It does nothing
     * until a page has been played; after that it shows the total and stores it on currentFeeds.
     */
    @Subscriber(tag = "10004")
    public void addComment(int feedsCommentNum) {
        if (currentFeeds == null || tvCommentCount == null) return;
        if (currentFeeds.getFeedsNum() == null) {
            currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
        }
        tvCommentCount.setText(feedsCommentNum + "");
        currentFeeds.getFeedsNum().setWordsNum(feedsCommentNum);
    }

    /**
     * Subscriber for tag "10005": a successful share is reported to the presenter with the current
     * feed's id.
     */
    @Subscriber(tag = "10005")
    public void share(boolean success) {
        if (success) mPresenter.reqestShareFire(currentFeeds.getFeedsDetail().getFeedsId());
    }

    /**
     * Subscriber for tag "10006": a positive type hides the follow button, zero or less shows it,
     * and the type is stored as the feed's follow status.
     */
    @Subscriber(tag = "10006")
    public void follow(int type) {
        bpbFollow.setVisibility(type > 0 ? View.GONE : View.VISIBLE);
        currentFeeds.setCurrFollowStatus(type);
    }

    /**
     * Toggles play and pause on the current player. Taps do nothing while it is buffering or
     * before any player exists.
     */
    protected void doPauseResume() {
        if (ijkVideoView == null) return;
        if (ijkVideoView.getCurrentPlayState() == IjkVideoView.STATE_BUFFERING)
            return;
        if (ijkVideoView.isPlaying()) {
            ijkVideoView.pause();
        } else {
            ijkVideoView.start();
        }
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            doPauseResume();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap draws a heart at the touch point. It clicks the like button only when
            // the button is not yet liked, so repeated double taps never unlike.
            likeView.showHeart(e);
            if (!likeButton.isLiked()) {
                likeButton.performClick();
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }
    }
}
