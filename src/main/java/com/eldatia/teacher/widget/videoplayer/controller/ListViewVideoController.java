/*
 * Drives the video view of one list item. The layout comes from getLayoutId, and initView binds a
 * thumbnail, a cover area, a play button and a loading bar. Every state passed to setPlayState
 * goes to the base class first, and this class then shows or hides those views. A tap on the play
 * button toggles pause and resume. A tap on the cover toggles full screen through mMediaPlayer and
 * then posts the position stored by setCurrentController on the EventBus under tag "10008". While
 * in full screen, the back key only leaves full screen.
 */
package com.eldatia.teacher.widget.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.eldatia.teacher.R;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.widget.videoplayer.view.ThumbView;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class ListViewVideoController extends BaseVideoController implements View.OnClickListener {

    private RelativeLayout rl_cover;

    private ProgressBar loadingProgress;

    private ImageView ivPlayButton;

    private ThumbView thumbView;

    private int mVideoWidth;

    private int mVideoHeight;

    private int mCurrentController;

    public ListViewVideoController(@NonNull Context context) {
        super(context);
    }

    public ListViewVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // The views are looked up in mControllerView, so each id must exist there; a missing id
        // leaves a null field, and the setOnClickListener calls below would then throw.
        thumbView = mControllerView.findViewById(R.id.thumb_view);
        rl_cover = mControllerView.findViewById(R.id.rl_cover);
        ivPlayButton = mControllerView.findViewById(R.id.iv_play_button);
        loadingProgress = mControllerView.findViewById(R.id.loading_progress);
        // The play button and the whole cover share this controller as their listener, and onClick
        // tells them apart by view id.
        ivPlayButton.setOnClickListener(this);
        rl_cover.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_listview_controller;
    }


    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // The base class has already handled the new state, so this switch only sets visibility
        // and selection; a value matching no case leaves every view as it was.
        switch (playState) {
            case 0:
                Timber.e("STATE_IDLE");
                thumbView.setVisibility(VISIBLE);
                loadingProgress.setVisibility(GONE);
                // The play button is selected only in the state logged as STATE_PLAYING; idle,
                // paused and completed clear it.
                ivPlayButton.setSelected(false);
                ivPlayButton.setVisibility(VISIBLE);
                break;
            case 1:
                Timber.e("STATE_PREPARING");
                loadingProgress.setVisibility(VISIBLE);
                ivPlayButton.setVisibility(GONE);
                break;
            case 2:
                Timber.e("STATE_PREPARED");
                ivPlayButton.setVisibility(GONE);
                break;
            case 3:
                Timber.e("STATE_PLAYING");
                thumbView.setVisibility(GONE);
                loadingProgress.setVisibility(GONE);
                ivPlayButton.setSelected(true);
                ivPlayButton.setVisibility(VISIBLE);
                break;
            case 4:
                // Paused changes selection but no visibility, so the thumbnail stays hidden if
                // playback had already started.
                Timber.e("STATE_PAUSED");
                ivPlayButton.setSelected(false);
                break;
            case -1:
                Timber.e("STATE_ERROR");
                thumbView.setVisibility(VISIBLE);
                loadingProgress.setVisibility(GONE);
                break;
            case 5:
                Timber.e("STATE_PLAYBACK_COMPLETED");
                ivPlayButton.setSelected(false);
                break;
            // These two states have no log; 6 shows only the loading bar, and 7 brings back the
            // play button while keeping the thumbnail hidden.
            case 6:
                loadingProgress.setVisibility(VISIBLE);
                thumbView.setVisibility(GONE);
                ivPlayButton.setVisibility(GONE);
                break;
            case 7:
                loadingProgress.setVisibility(GONE);
                thumbView.setVisibility(GONE);
                ivPlayButton.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 获取封面图ImageView
     */
    public ImageView getThumb() {
        // This is the same view that setPlayState hides and shows, so any cover image set on it
        // appears only in the idle and error states or before playback.
        return thumbView;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_play_button) {
            doPauseResume();
        } else if (i == R.id.rl_cover) {
            doStartStopFullScreen();
            //通知列表当前控制器的位置
            EventBus.getDefault().post(getCurrentController(), "10008");
        }
    }

    @Override
    protected void doStartStopFullScreen() {
        // Nothing toggles unless an Activity can be found from the context; the scan returns null
        // otherwise.
        Activity activity = CommonUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        if (mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        } else {
            mMediaPlayer.startFullScreen();
            // A new layout pass is requested only on entering full screen, not on leaving it.
            requestLayout();
        }
    }


    @Override
    public boolean onBackPressed() {
        Activity activity = CommonUtils.scanForActivity(getContext());
        if (activity == null) {
            return super.onBackPressed();
        }
        // Leaving full screen consumes the back key by returning true; otherwise the decision goes
        // to the base class.
        if (mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
            return true;
        }
        return super.onBackPressed();
    }

    public int getCurrentController() {
        return mCurrentController;
    }

    public void setCurrentController(int mCurrentController) {
        this.mCurrentController = mCurrentController;
    }

    /**
     * The size is stored and passed to the thumbnail, and scale 6 is set again on every call.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        thumbView.setVideoSize(mVideoWidth, mVideoHeight);
        thumbView.setScreenScale(6);
    }

}
