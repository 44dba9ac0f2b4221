package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Part of the ProgressManager stand-in (me.jessyan.progressmanager), written for this project: a
 * response body that counts the bytes read from it and tells its listeners on the main thread: the
 * first bytes, then at most once per refresh interval, and once at the end; onError if reading
 * fails.
 */
public class ProgressResponseBody extends ResponseBody {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final ResponseBody mDelegate;
    private final List<ProgressListener> mListeners;
    private final int mRefreshTime;
    private final long mId;
    private BufferedSource mSource;

    public ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners, int refreshTime, long id) {
        mDelegate = delegate;
        mListeners = listeners;
        mRefreshTime = refreshTime;
        mId = id;
    }

    /** Tells the listeners on the main thread that download id failed. */
    public static void error(List<ProgressListener> listeners, long id, Exception e) {
        sMainHandler.post(() -> {
            for (ProgressListener listener : listeners) listener.onError(id, e);
        });
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() {
        return mDelegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (mSource == null) mSource = Okio.buffer(new ForwardingSource(mDelegate.source()) {
            private long mCurrentBytes, mEachBytes;
            private long mLastTime = System.currentTimeMillis();
            private boolean mDone;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read;
                try {
                    read = super.read(sink, byteCount);
                } catch (IOException e) {
                    error(mListeners, mId, e);
                    throw e;
                }
                if (mDone) return read;
                boolean first = mCurrentBytes == 0;
                if (read > 0) {
                    mCurrentBytes += read;
                    mEachBytes += read;
                }
                long now = System.currentTimeMillis();
                mDone = read == -1 || mCurrentBytes == contentLength();
                if (first || mDone || now - mLastTime >= mRefreshTime) {
                    ProgressInfo info = new ProgressInfo();
                    info.currentBytes = mCurrentBytes;
                    info.contentLength = contentLength();
                    info.intervalTime = now - mLastTime;
                    info.eachBytes = mEachBytes;
                    mLastTime = now;
                    mEachBytes = 0;
                    sMainHandler.post(() -> {
                        for (ProgressListener listener : mListeners) listener.onProgress(info);
                    });
                }
                return read;
            }
        });
        return mSource;
    }
}
