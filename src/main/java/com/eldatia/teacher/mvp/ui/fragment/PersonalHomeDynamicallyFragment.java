/*
 * Shows one person's feed items in a vertical list, fetches pages through the presenter by the
 * "passportId" argument, and plays the first video card that sits fully inside the list while
 * Wi-Fi is on. initData wires the adapter, load-more, comment clicks and the scroll listener, then
 * asks for the first page. On each scroll, checkPlayVideo and isPlayRange rebuild
 * videoPositionList from the attached rows, getPlayPosition picks one and playVideo starts it;
 * currentPlayView and ijkVideoView keep the playing card between scrolls. Event-bus subscribers
 * patch comment and like counts in both the visible row and feedsList. Visibility changes pause or
 * resume the players, and onDestroy releases them.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerPersonalHomeDynamicallyComponent;
import com.eldatia.teacher.di.module.PersonalHomeDynamicallyModule;
import com.eldatia.teacher.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.model.entry.Like;
import com.eldatia.teacher.mvp.presenter.PersonalHomeDynamicallyPresenter;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;
import com.eldatia.teacher.mvp.ui.fragment.base.HeaderViewPagerFragment;
import com.eldatia.teacher.utils.UnitUtils;
import com.eldatia.teacher.widget.CommonLoadMoreView;
import com.eldatia.teacher.widget.LoadPageView;
import com.eldatia.teacher.widget.headerviewpager.HeaderScrollHelper;
import com.eldatia.teacher.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.eldatia.teacher.widget.videoplayer.player.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 个人主页=>动态
 */
public class PersonalHomeDynamicallyFragment extends HeaderViewPagerFragment<PersonalHomeDynamicallyPresenter> implements PersonalHomeDynamicallyContract.View, HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.rv_dynamically)
    RecyclerView rvDynamically;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    @Inject
    PersonalHomeDynamicallyAdapter personalHomeDynamicallyAdapter;
    /**
     * Read by adapter position (header rows excluded) in the comment click and in the event
     * handlers, so it must stay in step with the rows the adapter shows.
     */
    @Inject
    List<Feeds> feedsList;
    private String passportId;
    /**
     * Container of the card that is playing; getVideoUrlAndPlay only starts a new video while this
     * is null, and the play-state listener sets it back to null.
     */
    View currentPlayView;
    IjkVideoView ijkVideoView;
    /**
     * Set when the comment sheet is opened and read by addComment, so a comment event updates the
     * row that was clicked last.
     */
    private int commentPosition;
    /**
     * Index into videoPositionList; checkPlayVideo sets it back to 0 on every rebuild.
     */
    int currentPlayIndex;
    /**
     * Adapter positions (header excluded) of the rows whose video area is fully on screen, in
     * child order, without duplicates.
     */
    ArrayList<Integer> videoPositionList = new ArrayList<>();
    /**
     * Makes the scroll listener ignore its first onScrolled call, which RecyclerView can send
     * after a layout with zero deltas, so nothing plays before the user scrolls.
     */
    private boolean isFirstIn = true;
    /**
     * Video view named by the "10008" event; it is paused, resumed and released with ijkVideoView
     * and gets the first chance at a back press.
     */
    IjkVideoView currFullScreenView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment passed into the module and injects the
        // presenter, the adapter and feedsList.
        DaggerPersonalHomeDynamicallyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .personalHomeDynamicallyModule(new PersonalHomeDynamicallyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_home_dynamically, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadPageView.setBackgroundColor(ArmsUtils.getColor(getActivity(),R.color.black_16));
        // The loading state is shown before the first request is sent.
        showLoading();
        // getArguments() must be non-null here, or this line throws.
        passportId = getArguments().getString("passportId");
        // Load-more is bound to this RecyclerView, so reaching the end of the list calls
        // loadMoreListener.
        personalHomeDynamicallyAdapter.setOnLoadMoreListener(loadMoreListener, rvDynamically);
        personalHomeDynamicallyAdapter.setLoadMoreView(new CommonLoadMoreView());
        personalHomeDynamicallyAdapter.setOnItemChildClickListener(onItemChildClickListener);
        rvDynamically.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDynamically.setAdapter(personalHomeDynamicallyAdapter);
        rvDynamically.addOnScrollListener(onScrollListener);
        mPresenter.requestFeedsNewsList(passportId);
    }

    /**
     * Asks for the next page for the same passportId that initData read.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> {
        mPresenter.loadMore(passportId);
    };
    /**
     * Only the comment icon is handled. It opens a bottom sheet with the clicked feed item and a
     * type string, scrolls that row into view and stores the position for addComment.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        if (view.getId() == R.id.iv_comment) {
            if (getActivity() == null){
                return;
            }
            CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
            // The sheet is only shown when the context is a FragmentActivity, but the scroll and
            // commentPosition below still run when it is not.
            if (getContext() != null && getContext() instanceof FragmentActivity) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("feeds", feedsList.get(position));
                bundle.putString("type", "PersonalHomeDynamically");
                fragment.setArguments(bundle);
                fragment.show(getActivity().getSupportFragmentManager(), "");
            }
            rvDynamically.smoothScrollToPosition(position);
            commentPosition = position;
        }
    };


    /**
     * 滑动控制视频自动播放暂停
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isFirstIn){
                isFirstIn = false;
                return;
            }
            // Runs before the range check, so a new video can start when nothing is playing.
            getVideoUrlAndPlay();
            //判断当前这个View的容器View，如果超出该范围就停止
            if (currentPlayView != null && ijkVideoView != null) {
                // A card that is no longer fully inside the list has its player released, and the
                // bottom check is skipped.
                if (!isPlayRange(currentPlayView, recyclerView)) {
                    ijkVideoView.release();
                    return;
                }
                // When the list cannot scroll down any further, the current player is released and
                // the choice of video is made again.
                if (!rvDynamically.canScrollVertically(1)) {//到达底部
                        Timber.e("滑动到底部");
                        ijkVideoView.release();
                        getVideoUrlAndPlay();
                }
            }
        }
    };

    private void getVideoUrlAndPlay() {
        // Returns without doing anything if the view is gone or Wi-Fi is off, so videos start on
        // their own only over Wi-Fi.
        if (rvDynamically == null) return;
        if (!DeviceUtils.isWifiOpen(getActivity())) return;//wifi网络加载视频
        // The candidate list is rebuilt on every call. A position is picked and played only when
        // no card is current.
        checkPlayVideo();
        if (null == currentPlayView) {
            int position = getPlayPosition();
            playVideo(position);
        }
    }

    private void playVideo(int position) {
        // -1 from getPlayPosition means no card qualifies.
        if (position == -1) {
            return;
        }

        // position excludes header rows, so the header count is added back to find the holder; the
        // holder is null when that row is not attached.
        BaseViewHolder viewHolder = (BaseViewHolder) rvDynamically.findViewHolderForAdapterPosition(position + personalHomeDynamicallyAdapter.getHeaderLayoutCount());
        if (viewHolder == null) {
            return;
        }
        // currentPlayView is set before the video view is checked for null.
        currentPlayView = viewHolder.getView(R.id.rl_video);
        ijkVideoView = viewHolder.getView(R.id.video_view);
        if (null == ijkVideoView) {
            return;
        }
        ijkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                //播放器状态发生了改变

            }

            @Override
            public void onPlayStateChanged(int playState) {
                //播放状态发生了改变
                if (playState == 0) {
                    currentPlayView = null;
                }
            }
        });
        ijkVideoView.start();
        // Sound is turned on after start, so the video plays with audio.
        ijkVideoView.setMute(false);//播放视频的时候自动播放声音
    }

    /**
     * 得到进入当前显示区域可以播放的视频位置队列
     */
    private void checkPlayVideo() {
        currentPlayIndex = 0;
        videoPositionList.clear();
        int count = rvDynamically.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = rvDynamically.getChildAt(i);
            //判断这个View的容器View，如果没超出该范围就是在可以播放的范围内
            boolean playRange = isPlayRange(childAt.findViewById(R.id.rl_video), rvDynamically);
            if (playRange) {
                //获得当前滚动到什么地方了
                int adapterPosition = rvDynamically.getChildAdapterPosition(childAt) - personalHomeDynamicallyAdapter.getHeaderLayoutCount();
                if (adapterPosition < 0) {
                    continue;
                }
                if (!videoPositionList.contains(adapterPosition)) {
                    videoPositionList.add(adapterPosition);
                }
            }
        }
    }

    /**
     * True only when the view's top on screen lies between the parent's top and parent top +
     * parent height - view height, so the whole view is visible vertically. Example: parent top
     * 200, height 1000, view height 300 gives tops from 200 to 900; 901 fails. Null views give
     * false.
     */
    private boolean isPlayRange(View view, View parent) {
        if (view == null || parent == null) {
            return false;
        }
        int[] childLocal = new int[2];
        view.getLocationOnScreen(childLocal);
        int[] parentLocal = new int[2];
        parent.getLocationOnScreen(parentLocal);
        boolean isPlayRange = childLocal[1] >= parentLocal[1] && childLocal[1] <= (parentLocal[1] + parent.getHeight() - view.getHeight());
        Timber.e("childLocal[1] = " + childLocal[1] + "   parentLocal[1] = " + parentLocal[1] + "  childView.getHeight() = " + view.getHeight() + "  parentView.getHeight() = " + parent.getHeight());
        return isPlayRange;
    }

    /**
     * 得到要播放视频的位置
     */
    private int getPlayPosition() {
        // Returns -1 when there is no candidate. The index wraps to 0 when it is past the end;
        // since checkPlayVideo sets it to 0 just before, this returns the first candidate.
        if (currentPlayIndex == -1) {
            return -1;
        }
        if (videoPositionList.size() == 0) {
            return -1;
        }
        if (currentPlayIndex >= videoPositionList.size()) {
            currentPlayIndex = 0;
        }
        return videoPositionList.get(currentPlayIndex);
    }


    /**
     * 添加评论成功
     */
    @Subscriber(tag = "10009")
    public void addComment(int commentCount) {
        // If the row is not attached, neither the text nor feedsList is updated.
        if (getBaseViewHolder(commentPosition) == null) {
            return;
        }
        TextView topicCommentCount = getBaseViewHolder(commentPosition).getView(R.id.tv_comment_count);
        topicCommentCount.setText(String.valueOf(commentCount));
        feedsList.get(commentPosition).getFeedsNum().setWordsNum(commentCount);
    }

    /**
     * 点赞/取消点赞
     */
    @Subscriber(tag = "10007")
    public void Like(Like like) {
        // Returns early when the row is not attached; then no request is sent and the count is not
        // changed.
        if (getBaseViewHolder(like.getPosition()) == null) {
            return;
        }
        TextView likeCount = getBaseViewHolder(like.getPosition()).getView(R.id.tv_like_count);
        // A like sends the praise request for the item's index id, adds 1 and shows the formatted
        // count.
        if (like.isState()) {
            Timber.e("liked");
            mPresenter.requestPraiseFire(feedsList.get(like.getPosition()).getFeedsShow().getIndexId());
            long praiseNum = feedsList.get(like.getPosition()).getFeedsNum().getPariseNum() + 1;
            likeCount.setText(UnitUtils.getFeedsActionCount(praiseNum));
            feedsList.get(like.getPosition()).getFeedsNum().setPariseNum(praiseNum);
        } else {
            Timber.e("unLiked");
            mPresenter.requestPraiseCancel(feedsList.get(like.getPosition()).getFeedsShow().getIndexId());
            // Unlike sends the cancel request and subtracts 1. The text shows "0" for any result
            // of 0 or less, and the model is only written when the result is 0 or more. Example: a
            // count of 0 gives -1, shows "0", and the stored count stays 0.
            long praiseNum = feedsList.get(like.getPosition()).getFeedsNum().getPariseNum() - 1;
            likeCount.setText(praiseNum > 0 ? UnitUtils.getFeedsActionCount(praiseNum) : String.valueOf(0));
            if (praiseNum >= 0) {
                feedsList.get(like.getPosition()).getFeedsNum().setPariseNum(praiseNum);
            }
        }
    }

    /**
     * Event "10008" gives an adapter position without headers. If that row is not attached, the
     * earlier currFullScreenView is kept.
     */
    @Subscriber(tag = "10008")
    public void getCurrentVideoPosition(int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) rvDynamically.findViewHolderForAdapterPosition(position + personalHomeDynamicallyAdapter.getHeaderLayoutCount());
        if (viewHolder == null) {
            return;
        }
        currFullScreenView = viewHolder.getView(R.id.video_view);
        currFullScreenView.setScreenScale(6);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        loadPageView.loaded();
    }

    @Override
    public View getScrollableView() {
        return rvDynamically;
    }

    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    /**
     * Returns null for rows that are not attached, so callers must check before use.
     */
    private BaseViewHolder getBaseViewHolder(int position) {
        return ((BaseViewHolder) rvDynamically.findViewHolderForAdapterPosition(position + personalHomeDynamicallyAdapter.getHeaderLayoutCount()));
    }


    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isVisibleToUser) {
            videoResume();
        } else {
            videoPause();
        }
    }

    /**
     * 视频重新播放
     */
    private void videoResume() {
        if (ijkVideoView != null) {
            // setLeave(false) is paired with resume here and setLeave(true) with pause below.
            ijkVideoView.resume();
            ijkVideoView.setLeave(false);
        }
        if (currFullScreenView != null) {
            currFullScreenView.resume();
            currFullScreenView.setLeave(false);
        }
    }

    /**
     * 视频暂停
     */
    private void videoPause() {
        if (ijkVideoView != null) {
            ijkVideoView.pause();
            ijkVideoView.setLeave(true);
        }
        if (currFullScreenView != null) {
            currFullScreenView.pause();
            currFullScreenView.setLeave(true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ijkVideoView != null) {
            ijkVideoView.release();
        }
        if(currFullScreenView != null) {
            currFullScreenView.release();
        }
        // References are cleared after release, so later pause or resume calls do nothing.
        ijkVideoView = null;
        currFullScreenView = null;
    }

    @Override
    public boolean onBackPressed() {
        // The full-screen view may consume the back press; only if it does not does the base class
        // handle it.
        if (currFullScreenView != null && currFullScreenView.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }
}
