/*
 * Drives a full-screen, tap-driven short-video view. initView binds a play icon, a loading bar, a
 * like animation view, a like button and a comment icon. It then builds a GestureDetector before
 * registerListener wires clicks, touches and like callbacks. Touches on the controller view go
 * through the detector: a confirmed single tap toggles pause and resume, and a double tap shows a
 * heart and marks the button liked. setPlayState toggles the loading bar and play icon, and the
 * comment icon opens a bottom sheet sized from screen height.
 */
package com.eldatia.teacher.widget.videoplayer.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.CustomHeightBottomSheetDialog;
import com.eldatia.teacher.widget.LikeView;
import com.eldatia.teacher.widget.likebutton.LikeButton;
import com.eldatia.teacher.widget.likebutton.OnLikeListener;

import timber.log.Timber;

public class ShortVideoController extends BaseVideoController implements View.OnClickListener {

    private GestureDetector mGestureDetector;
    private ImageView ivPlay;
    private LikeButton likeButton;
    private LikeView likeView;
    private ImageView ivComment;

    private ProgressBar loading;

    public ShortVideoController(@NonNull Context context) {
        super(context);
    }

    public ShortVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tiktok_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        ivPlay = mControllerView.findViewById(R.id.iv_play);
        ivPlay.setSelected(false);
        loading = mControllerView.findViewById(R.id.loading);
        likeView = mControllerView.findViewById(R.id.like_view);
        likeButton = mControllerView.findViewById(R.id.like_button);
        ivComment = mControllerView.findViewById(R.id.iv_comment);
        // The detector must exist before registerListener runs, because the touch listener below
        // calls it on every event.
        mGestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        registerListener();
    }

    private void registerListener() {
        ivPlay.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        // performClick is called on this controller, not on mControllerView, once per ACTION_DOWN.
        // The detector's result is returned, and onDown returns true, so the down is consumed and
        // the rest of the gesture reaches the detector.
        mControllerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                performClick();
            }
            return mGestureDetector.onTouchEvent(event);
        });

        // The like callbacks only log; a like is not stored anywhere here.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                Timber.e("liked");
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Timber.e("unLiked");
            }
        });
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            // The play icon becomes visible only when paused; idle and playing hide it, and other
            // states leave it as it was.
            case 0:
                Timber.e("STATE_IDLE");
                loading.setVisibility(GONE);
                ivPlay.setVisibility(GONE);
                break;
            case 1:
                Timber.e("STATE_PREPARING");
                loading.setVisibility(VISIBLE);
                break;
            case 2:
                Timber.e("STATE_PREPARED");
                loading.setVisibility(GONE);
                break;
            case 3:
                Timber.e("STATE_PLAYING");
                loading.setVisibility(GONE);
                ivPlay.setVisibility(GONE);
                break;
            case 4:
                Timber.e("STATE_PAUSED");
                ivPlay.setVisibility(VISIBLE);
                break;
            case -1:
                Timber.e("STATE_ERROR");
                loading.setVisibility(GONE);
                break;
            case 5:
                Timber.e("STATE_PLAYBACK_COMPLETED");
                loading.setVisibility(GONE);
                break;
            case 6:
                Timber.e("STATE_BUFFERING");
                loading.setVisibility(VISIBLE);
                break;
            case 7:
                Timber.e("STATE_BUFFERED");
                loading.setVisibility(GONE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_play) {
            doPauseResume();
        } else if (i == R.id.iv_comment) {
            // Both int arguments are two thirds of screen height, computed in float and truncated;
            // for example, 1920 gives 1280.
            new CustomHeightBottomSheetDialog(getContext(), (int) (DeviceUtils.getScreenHeight(getContext()) * 2f / 3), (int) (DeviceUtils.getScreenHeight(getContext()) * 2f / 3)).show();
        }
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true for the down event makes GestureDetector report it as handled, which
         * keeps the gesture alive for the tap callbacks below.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            doPauseResume();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The heart is drawn at the touch point every time, but setLiked(true) runs only if
            // the button is not yet liked, so repeated double taps never unlike.
            likeView.showHeart(e);
            if (!likeButton.isLiked()) {
                likeButton.setLiked(true);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }
    }


}
