/*
 * Bean for a user search result that carries the current follow status as an int code and the
 * followed user's passport data; the int is 0 and the passport is null until set.
 */
package com.eldatia.teacher.mvp.model.entry;

public class ShortVideoSearchUser {

    /**
     * currFollowStatus : 1001
     * followPassport : {"id":1001,"avatarUrl":"user/98a4dd0917f94ca7a37ccc1874dfd478.jpg"}
     */

    private int currFollowStatus;
    private PassportInfo followPassport;

    public int getCurrFollowStatus() {
        return currFollowStatus;
    }

    public void setCurrFollowStatus(int currFollowStatus) {
        this.currFollowStatus = currFollowStatus;
    }

    public PassportInfo getFollowPassport() {
        return followPassport;
    }

    public void setFollowPassport(PassportInfo followPassport) {
        this.followPassport = followPassport;
    }
}
