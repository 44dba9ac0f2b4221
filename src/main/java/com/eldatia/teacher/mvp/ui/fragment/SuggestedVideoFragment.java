/*
 * Shows a vertically paged feed of short videos and plays the video of the page on screen.
 * lazyLoadData wires a pager layout manager and the injected adapter to the RecyclerView and asks
 * the presenter for feeds. The page callbacks then call plaVideo, which looks up the current
 * page's views into fields, attaches gesture, like and click handlers, and starts the IjkVideoView
 * with the feed's URL. Those view fields and currentFeeds describe the page played last, and the
 * click handlers, presenter callbacks and event-bus subscribers all read or change them. Changes
 * in visibility pause or resume the player, and onDestroy releases it.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerSuggestedVideoComponent;
import com.eldatia.teacher.di.module.SuggestedVideoModule;
import com.eldatia.teacher.mvp.contract.SuggestedVideoContract;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.presenter.SuggestedVideoPresenter;
import com.eldatia.teacher.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;
import com.eldatia.teacher.mvp.ui.fragment.base.LazyFragment;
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
 * description：推荐视频
 */
public class SuggestedVideoFragment extends LazyFragment<SuggestedVideoPresenter> implements SuggestedVideoContract.View {

    /**
     * The adapter is injected and also gets the load-more listener, bound to the RecyclerView in
     * lazyLoadData.
     */
    @Inject
    ShortVideoAdapter shortVideoAdapter;

    @BindView(R.id.rv_suggested_video)
    RecyclerView rvSuggestedVideo;
    /**
     * Index of the page whose video was last selected; it starts at 0, which matches the page 0
     * that onInitComplete plays. The release check and the user and follow clicks use it to index
     * feedsList.
     */
    private int mCurrentPosition;
    /**
     * This and the view fields below are refilled by plaVideo from the page being played, so they
     * point into the last played page and stay null until the first play.
     */
    private ImageView iv_cover;
    private ImageView ivPlay;
    private LinearLayout ll_user;
    private ProgressBar videoLoading;
    private IjkVideoView ijkVideoView;

    private LikeView likeView;
    private LikeButton likeButton;
    private TextView tvLikeCount;
    private ImageView ivComment;
    private TextView tvCommentCount;
    private ImageView ivShare;
    private TextView tvShareCount;
    private ButtonProgressBar bpbFollow;

    /**
     * A new detector is built for each played page.
     */
    private GestureDetector mGestureDetector;
    /**
     * Feed item being played; like, share and comment counts are written into its count bean in
     * place.
     */
    private Feeds currentFeeds;
    /**
     * Injected list that plaVideo indexes by adapter position.
     */
    @Inject
    List<Feeds> feedsList;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter, adapter and feed list, with the module receiving this fragment as
        // its view; lazyLoadData needs all three.
        DaggerSuggestedVideoComponent
                .builder()
                .appComponent(appComponent)
                .suggestedVideoModule(new SuggestedVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suggested_video, container, false);
    }

    @Override
    protected void lazyLoadData() {
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        // Load-more is bound before the adapter is attached and forwards to the presenter's
        // loadMore.
        shortVideoAdapter.setOnLoadMoreListener(loadMoreListener, rvSuggestedVideo);
        rvSuggestedVideo.setLayoutManager(viewPagerLayoutManager);
        rvSuggestedVideo.setAdapter(shortVideoAdapter);

        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays page 0 once the layout manager reports its first layout is done.
                plaVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases only when the page leaving is the one whose video was selected, so
                // releasing a neighbouring page leaves the playing video alone.
                if (ijkVideoView != null && mCurrentPosition == position) {
                    ijkVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // A repeat selection of the same page returns early, so the running video is not
                // restarted.
                if (mCurrentPosition == position)
                    return;
                plaVideo(position);
                mCurrentPosition = position;
            }
        });
        // Feeds are requested only after the listeners and adapter are in place.
        mPresenter.requestFeedsSuggested();
    }


    /**
     * 播放视频
     *
     * @param position
     */
    private void plaVideo(int position) {
        // Uses the first attached child of the RecyclerView as the page to play; if nothing is
        // attached yet, the method does nothing.
        View itemView = rvSuggestedVideo.getChildAt(0);
        if (itemView == null) {
            return;
        }
        // An empty list, a missing detail or an empty URL shows a message and returns before any
        // field changes, so the fields still hold the previous page.
        if (null == feedsList || feedsList.size() == 0 || null
                == feedsList.get(position).getFeedsDetail() ||
                TextUtils.isEmpty(feedsList.get(position).getFeedsDetail().getShowUrl())) {
            showMessage("\u6682\u65e0\u89c6\u9891");
            return;
        }
        currentFeeds = feedsList.get(position);
        // If the page has no video view, currentFeeds is already updated but the view fields and
        // listeners are not.
        ijkVideoView = itemView.findViewById(R.id.video_view);
        if (ijkVideoView == null)
            return;
        iv_cover = itemView.findViewById(R.id.iv_cover);
        videoLoading = itemView.findViewById(R.id.loading);
        ivPlay = itemView.findViewById(R.id.iv_play);
        likeView = itemView.findViewById(R.id.like_view);
        likeButton = itemView.findViewById(R.id.like_button);
        tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        ivComment = itemView.findViewById(R.id.iv_comment);
        tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
        ivShare = itemView.findViewById(R.id.iv_share);
        tvShareCount = itemView.findViewById(R.id.tv_share_count);
        ll_user = itemView.findViewById(R.id.ll_user);
        bpbFollow = itemView.findViewById(R.id.bpb_follow);
        mGestureDetector = new GestureDetector(getActivity(), new MyGestureListener());
        // ACTION_DOWN triggers performClick, and every event then goes to the detector, which
        // consumes it because onDown returns true. A single tap then toggles playback and a double
        // tap likes.
        itemView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                itemView.performClick();
            }
            return mGestureDetector.onTouchEvent(event);
        });
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                Timber.e("liked");
                // The like request is sent and the shown count is raised locally without waiting
                // for a reply: a stored count of 41 becomes 42, formatted by UnitUtils.
                mPresenter.requestPraiseFire(currentFeeds.getFeedsShow().getIndexId());
                // A missing count bean is created first, so the count starts from the bean's
                // default.
                if (null == currentFeeds.getFeedsNum())
                    currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
                long count = currentFeeds.getFeedsNum().getPariseNum() + 1;
                tvLikeCount.setText(UnitUtils.getFeedsActionCount(count));
                currentFeeds.getFeedsNum().setPariseNum(count);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Timber.e("unLiked");
                mPresenter.requestPraiseCancel(currentFeeds.getFeedsShow().getIndexId());
                if (null == currentFeeds.getFeedsNum())
                    currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
                // If the stored count is 1, the new count 0 shows "0" and is stored. If it is 0,
                // the new count -1 also shows "0" but is not stored, so the stored count never
                // goes below zero.
                long count = currentFeeds.getFeedsNum().getPariseNum() - 1;
                tvLikeCount.setText(count > 0 ? UnitUtils.getFeedsActionCount(count) : 0 + "");
                if (count >= 0) {
                    currentFeeds.getFeedsNum().setPariseNum(count);
                }
            }
        });

        // All five controls share one listener that switches on the view id.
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
                // The cases are keyed by the state names they log. The cover shows only in the
                // idle state and is hidden once playing or buffering. Paused shows the play icon,
                // which is hidden again when playing.
                switch (playState) {
                    case 0:
                        Timber.e("STATE_IDLE");
                        iv_cover.setVisibility(View.VISIBLE);
                        videoLoading.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        break;
                    case 1:
                        Timber.e("STATE_PREPARING");
                        videoLoading.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        Timber.e("STATE_PREPARED");
                        videoLoading.setVisibility(View.GONE);
                        break;
                    case 3:
                        Timber.e("STATE_PLAYING");
                        iv_cover.setVisibility(View.GONE);
                        videoLoading.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        break;
                    case 4:
                        Timber.e("STATE_PAUSED");
                        ivPlay.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        Timber.e("STATE_BUFFERING");
                        videoLoading.setVisibility(View.VISIBLE);
                        iv_cover.setVisibility(View.GONE);
                        break;
                    case 7:
                        Timber.e("STATE_BUFFERED");
                        videoLoading.setVisibility(View.GONE);
                        iv_cover.setVisibility(View.GONE);
                        break;
                    // Completion has no break and falls into the error case, so both only hide the
                    // loader.
                    case 5:
                        Timber.e("STATE_PLAYBACK_COMPLETED");
                    case -1:
                        Timber.e("STATE_ERROR");
                        videoLoading.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Looping makes the video restart at its end.
        ijkVideoView.setPlayerConfig(new PlayerConfig.Builder()
                .setLooping()    // 循环播放
                .build());
        ijkVideoView.setScreenScale(6);
        // The URL was already checked as non-empty at the top of the method.
        ijkVideoView.setUrl(feedsList.get(position).getFeedsDetail().getShowUrl());
        ijkVideoView.start();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeForInvisible) {
        // Resumes when the fragment becomes visible and pauses when it is hidden; both do nothing
        // before the first video is played.
        if (isVisibleToUser) {
            videoResume();
        } else {
            videoPause();
        }
    }

    private void videoResume() {
        if (ijkVideoView != null) {
            ijkVideoView.resume();
            // The leave flag is cleared on resume and set on pause, so the two calls stay paired.
            ijkVideoView.setLeave(false);
        }
    }

    private void videoPause() {
        if (ijkVideoView != null) {
            ijkVideoView.pause();
            ijkVideoView.setLeave(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player of the last played page when the fragment is destroyed.
        if (ijkVideoView != null)
            ijkVideoView.release();
    }

    @Override
    public void showMessage(@NonNull String s) {
        ArmsUtils.makeText(getActivity(), s);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Taps are ignored in state 6, which the state listener logs as buffering; otherwise playback
     * is paused if running and started if not.
     */
    protected void doPauseResume() {
        if (ijkVideoView == null)
            return;
        // ignore taps while buffering
        if (ijkVideoView.getCurrentPlayState() == 6) {
            return;
        }
        if (ijkVideoView.isPlaying()) {
            ijkVideoView.pause();
        } else {
            ijkVideoView.start();
        }
    }

    View.OnClickListener onClickListener = v -> {

        switch (v.getId()) {
            case R.id.iv_play:
                doPauseResume();
                break;
            case R.id.iv_comment:
                // The comment sheet needs the activity's support fragment manager. It receives
                // currentFeeds and a type string, and it only opens when the context is a
                // FragmentActivity.
                if (getActivity() == null)
                    return;
                CommentBottomSheetDialogFragment mCommentBottomSheetDialogFragment = new CommentBottomSheetDialogFragment();
                if (getContext() != null && getContext() instanceof FragmentActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("feeds", currentFeeds);
                    bundle.putString("type", "SuggestedVideo");
                    mCommentBottomSheetDialogFragment.setArguments(bundle);
                    mCommentBottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                }
                break;
            case R.id.iv_share:
                ShareBottomDialog mShareBottomDialog = new ShareBottomDialog();
                mShareBottomDialog.show(getFragmentManager());
                break;
            case R.id.ll_user:
                // Opens the poster's home page, using the passport id of the item at
                // mCurrentPosition.
                launchActivity(new Intent(getActivity(), PersonalHomePageActivity.class).putExtra("passportId", feedsList.get(mCurrentPosition).getPassport().getPassportId()));
                break;
            case R.id.bpb_follow:
                // The button is disabled and shows its loader until followSuccess reports the
                // result.
                bpbFollow.setEnabled(false);
                bpbFollow.startLoader();
                mPresenter.reqestFollow(feedsList.get(mCurrentPosition).getPassport().getPassportId());
                break;
            default:
                break;
        }
    };

    /**
     * 监听手势
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            doPauseResume();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap always shows the heart but clicks the like button only when it is not
            // yet liked, so it never unlikes.
            likeView.showHeart(e);
            if (!likeButton.isLiked())
                likeButton.performClick();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        /**
         * Returning true from onDown lets GestureDetector keep tracking the gesture, so the tap
         * and double-tap callbacks can fire.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * 加载更多
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore();

    @Override
    public void followSuccess(boolean success) {
        // On success, after 300 ms the button is hidden, reset and re-enabled; the null check
        // covers a view that is gone by then. On failure it is only reset.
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
        } else {
            bpbFollow.reset();
        }
    }

    @Override
    public void shareSuccess(boolean success) {
        // Adds one share to the current item, creating the count bean if needed, for example 3 to
        // 4, and shows the count view.
        if (success) {
            if (null == currentFeeds.getFeedsNum())
                currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
            currentFeeds.getFeedsNum().setShareNum(currentFeeds.getFeedsNum().getShareNum() + 1);
            tvShareCount.setVisibility(View.VISIBLE);
            tvShareCount.setText(String.valueOf(currentFeeds.getFeedsNum().getShareNum()));
        }
    }

    /**
     * Event-bus subscriber that receives the new comment total; it does nothing until a page has
     * been played.
     */
    @Subscriber(tag = "10004")
    public void addComment(int count) {
        if (currentFeeds == null || tvCommentCount == null) return;
        tvCommentCount.setText(String.valueOf(count));
        if (null == currentFeeds.getFeedsNum())
            currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
        currentFeeds.getFeedsNum().setWordsNum(count);
    }

    @Subscriber(tag = "10005")
    public void share(boolean isSuccess) {
        // A successful share event sends the share request for the current item; the presenter's
        // reply arrives in shareSuccess.
        if (isSuccess)
            mPresenter.reqestShareFire(currentFeeds.getFeedsDetail().getFeedsId());
    }

    @Subscriber(tag = "10006")
    public void follow(int isFollow) {
        // A positive follow status hides the follow button and is stored on the current item.
        bpbFollow.setVisibility(isFollow > 0 ? View.GONE : View.VISIBLE);
        currentFeeds.setCurrFollowStatus(isFollow);
    }

}
