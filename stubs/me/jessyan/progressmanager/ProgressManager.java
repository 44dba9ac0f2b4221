package me.jessyan.progressmanager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for ProgressManager (me.jessyan.progressmanager), written for this project from how the
 * app calls it: listeners registered per URL hear the downloads of that URL made through a client
 * the manager wraps (with), on the main thread: the progress of the first bytes, then at most once
 * per refresh interval and once at the end, and onError when the download fails.
 */
public final class ProgressManager {
    private static final ProgressManager sInstance = new ProgressManager();

    /**
     * Listeners are held strongly here; the real class holds them weakly.
     */
    private final Map<String, List<ProgressListener>> mResponseListeners = new HashMap<>();
    /**
     * This is 0 until set, so every read reports; the real default is 150 ms.
     */
    private int mRefreshTime;

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return sInstance;
    }

    public void setRefreshTime(int refreshTime) {
        mRefreshTime = refreshTime;
    }

    public synchronized void addResponseListener(String url, ProgressListener listener) {
        List<ProgressListener> listeners = mResponseListeners.get(url);
        if (listeners == null) mResponseListeners.put(url, listeners = new ArrayList<>());
        listeners.add(listener);
    }

    /** Wraps the bodies of the client's responses for the listeners of their request's URL. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Request request = chain.request();
            List<ProgressListener> listeners = listeners(request.url().toString());
            if (listeners == null) return chain.proceed(request);
            long id = System.currentTimeMillis();
            try {
                Response response = chain.proceed(request);
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), listeners, mRefreshTime, id))
                        .build();
            } catch (IOException e) {
                ProgressResponseBody.error(listeners, id, e);
                throw e;
            }
        });
    }

    private synchronized List<ProgressListener> listeners(String url) {
        List<ProgressListener> listeners = mResponseListeners.get(url);
        return listeners == null ? null : new ArrayList<>(listeners);
    }
}
