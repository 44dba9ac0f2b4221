package me.jessyan.progressmanager.body;

/**
 * Stand-in for ProgressManager's ProgressInfo (me.jessyan.progressmanager), written for this
 * project from the getters the app reads.
 */
public class ProgressInfo {
    private long currentBytes;
    private long contentLength;
    private long intervalTime;
    private long eachBytes;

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
