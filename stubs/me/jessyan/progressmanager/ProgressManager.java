package me.jessyan.progressmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ProgressManager (me.jessyan.progressmanager), written for this project from how the
 * app calls it: a registry of download listeners per URL and the refresh interval. Progress is
 * reported only through an OkHttp client the manager wraps; the project wraps none, so the
 * listeners are kept and the caller's own Glide listener ends the progress display.
 */
public final class ProgressManager {
    private static final ProgressManager sInstance = new ProgressManager();

    private final Map<String, List<ProgressListener>> mResponseListeners = new HashMap<>();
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
}
