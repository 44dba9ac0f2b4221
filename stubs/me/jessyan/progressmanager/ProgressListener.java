package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * Stand-in for ProgressManager's ProgressListener (me.jessyan.progressmanager), written for this
 * project from how the app implements it.
 */
public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
