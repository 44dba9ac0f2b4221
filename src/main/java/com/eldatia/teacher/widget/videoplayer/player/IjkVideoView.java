package com.eldatia.teacher.widget.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.widget.videoplayer.controller.BaseVideoController;
import com.eldatia.teacher.widget.videoplayer.listener.OnVideoViewStateChangeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one address through the decoder, shows an optional controller over the video area, moves
 * that area into the activity's window for full screen, and reports every play state and screen
 * state to the controller and the listeners.
 */
public class IjkVideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Screen scale: the picture covers the whole view at its own aspect ratio, the rest is cut. */
    public static final int SCREEN_SCALE_CENTER_CROP = 6;

    /** The video area: black, with the controller on top; it is what goes full screen. */
    private final FrameLayout mPlayerContainer;
    private BaseVideoController mVideoController;
    private final List<OnVideoViewStateChangeListener> mListeners = new ArrayList<>();
    private IjkMediaPlayer mMediaPlayer;
    private PlayerConfig mPlayerConfig;
    private String mUrl;
    private int mCurrentPlayState = STATE_IDLE;
    private boolean mIsFullScreen;
    private boolean mIsLeave;
    private boolean mIsLock;
    private boolean mIsMute;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        mPlayerConfig = playerConfig;
    }

    /** Puts the controller over the video area and hands it this player and the current state. */
    public void setVideoController(BaseVideoController controller) {
        // The old controller is detached first, so only one controller ever sits over the video
        // area.
        mPlayerContainer.removeView(mVideoController);
        mVideoController = controller;
        if (controller == null) return;
        // A view has only one parent. addView throws IllegalStateException if the controller is
        // still attached elsewhere.
        if (controller.getParent() != null) ((ViewGroup) controller.getParent()).removeView(controller);
        controller.setMediaPlayer(this);
        mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Brings a controller attached mid-playback up to the current state, e.g. PLAYING, rather
        // than leaving it at its own default.
        controller.setPlayState(mCurrentPlayState);
    }

    /** The decoder draws no picture here, so there is nothing to scale. */
    public void setScreenScale(int screenScale) {
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.add(listener);
    }

    /** From idle or error prepares the address (and plays once prepared); otherwise plays on. */
    public void start() {
        // Only idle or error builds a new decoder. Every other state reuses mMediaPlayer, which
        // must then be non-null.
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR) {
            if (TextUtils.isEmpty(mUrl)) {
                setPlayState(STATE_ERROR);
                return;
            }
            mMediaPlayer = new IjkMediaPlayer();
            mMediaPlayer.setOnPreparedListener(mp -> {
                setPlayState(STATE_PREPARED);
                // A page the user has left stays paused until resume().
                if (mIsLeave) {
                    setPlayState(STATE_PAUSED);
                } else {
                    mp.start();
                    setPlayState(STATE_PLAYING);
                }
            });
            // Looping and mute are stored on the view and applied here, so values set while no
            // decoder existed still take effect.
            mMediaPlayer.setLooping(mPlayerConfig != null && mPlayerConfig.looping);
            setMute(mIsMute);
            try {
                mMediaPlayer.setDataSource(mUrl);
            } catch (IOException e) {
                // The failed decoder is dropped, so the next start() from STATE_ERROR builds a
                // fresh one.
                mMediaPlayer.release();
                mMediaPlayer = null;
                setPlayState(STATE_ERROR);
                return;
            }
            // PREPARING is set before prepareAsync. A start() during preparation then skips the
            // else branch instead of calling start on an unprepared decoder.
            setPlayState(STATE_PREPARING);
            mMediaPlayer.prepareAsync();
        } else if (mCurrentPlayState != STATE_PREPARING && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        // Only PAUSED resumes, including the pause onPrepared sets for a left page. This does not
        // clear mIsLeave; only setLeave(false) does.
        if (mCurrentPlayState == STATE_PAUSED) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /** Drops the decoder; the view goes back to idle and can be started again. */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Reported even when no decoder existed, so the controller and listeners always end at
        // IDLE.
        setPlayState(STATE_IDLE);
    }

    /** True once the page holding this view is left: a video prepared meanwhile does not start. */
    public void setLeave(boolean isLeave) {
        mIsLeave = isLeave;
    }

    /** Locked: full screen keeps the screen's orientation instead of turning to landscape. */
    public void setLock(boolean isLock) {
        mIsLock = isLock;
    }

    public void setMute(boolean isMute) {
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            // The same volume goes to both channels: 0 is silence, 1 is full volume.
            float volume = isMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    /** The controller decides (e.g. leaving full screen); false when it does not use the press. */
    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /** Moves the video area over the whole activity window. */
    public void startFullScreen() {
        Activity activity = CommonUtils.scanForActivity(getContext());
        // The flag stops a second call from moving the container or changing the window again.
        if (activity == null || mIsFullScreen) return;
        if (!mIsLock) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The container must leave this view before the decor view can take it, since a view has
        // one parent.
        removeView(mPlayerContainer);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mPlayerContainer,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /** Brings the video area back into this view. */
    public void stopFullScreen() {
        Activity activity = CommonUtils.scanForActivity(getContext());
        if (activity == null || !mIsFullScreen) return;
        // Unlocked, leaving full screen always forces portrait, whatever the orientation was
        // before entering.
        if (!mIsLock) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /**
     * The state is stored before anyone is told, so a listener calling getCurrentPlayState() sees
     * the new value. The controller hears first.
     */
    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        // An indexed loop, so a listener added during a callback does not throw
        // ConcurrentModificationException.
        for (int i = 0; i < mListeners.size(); i++) mListeners.get(i).onPlayStateChanged(playState);
    }

    private void setPlayerState(int playerState) {
        for (int i = 0; i < mListeners.size(); i++) mListeners.get(i).onPlayerStateChanged(playerState);
    }
}
