/*
 * Serializable holder for three long counters, an int follow status and a PassportInfo, each set
 * and read through plain accessors with no derived values.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

public class PersonalHome implements Serializable {

    private long fansNum;
    private long feedPariseNum;
    /**
     * Same name and int type as Feeds.currFollowStatus; defaults to 0 when never set.
     */
    private int currFollowStatus;
    private long followerNum;
    /**
     * Null until set, so getPassportInfo() needs a null check before use.
     */
    private PassportInfo passportInfo;

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public long getFeedPariseNum() {
        return feedPariseNum;
    }

    public void setFeedPariseNum(long feedPariseNum) {
        this.feedPariseNum = feedPariseNum;
    }

    public int getCurrFollowStatus() {
        return currFollowStatus;
    }

    public void setCurrFollowStatus(int currFollowStatus) {
        this.currFollowStatus = currFollowStatus;
    }

    public long getFollowerNum() {
        return followerNum;
    }

    public void setFollowerNum(long followerNum) {
        this.followerNum = followerNum;
    }

    public PassportInfo getPassportInfo() {
        return passportInfo;
    }

    public void setPassportInfo(PassportInfo passportInfo) {
        this.passportInfo = passportInfo;
    }

}
