package me.jessyan.progressmanager.body;

/**
 * Stand-in for ProgressManager's ProgressInfo (me.jessyan.progressmanager), written for this
 * project from the getters the app reads; ProgressResponseBody fills it in.
 */
public class ProgressInfo {
    long currentBytes;
    long contentLength;
    long intervalTime;
    long eachBytes;

    public long getCurrentbytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public long getEachBytes() {
        return eachBytes;
    }

    public int getPercent() {
        return contentLength <= 0 ? 0 : (int) (currentBytes * 100 / contentLength);
    }
}
