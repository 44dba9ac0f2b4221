package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plain stand-in for the ijkplayer decoder, written for this project from how the app's IjkVideoView
 * calls it: no decoding, no picture and no sound. It only keeps the prepared/playing state so the
 * app's player code runs; preparing finishes on the next turn of the main looper and playback never
 * reaches an end.
 */
public class IjkMediaPlayer {

    public interface OnPreparedListener {
        void onPrepared(IjkMediaPlayer mp);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPreparedListener;
    private boolean mPlaying;

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /** Nothing is opened: the address is not read. Declares the decoder's IOException. */
    public void setDataSource(String path) throws IOException {
    }

    public void prepareAsync() {
        // Prepared is always reported, even with no usable source, unlike the real ijkplayer,
        // which reports an error instead.
        mHandler.post(() -> {
            if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(this);
        });
    }

    public void start() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Playback never ends here, so there is nothing to repeat. */
    public void setLooping(boolean looping) {
    }

    /** No sound is made. */
    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mOnPreparedListener = null;
        mPlaying = false;
    }
}
