/*
 * Serializable model of one action record that nests into a tree: each FeedsAction holds a counter
 * bean, a text bean, from and to PassportInfo objects and a wordsReplyWithin list of further
 * FeedsAction nodes, each of which may hold its own list. Every field starts null until set, so
 * code walking the tree has to handle null lists as well as empty ones. The counter bean is static
 * and can be created on its own, while the text bean is an inner class bound to an enclosing
 * FeedsAction.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

public class FeedsAction implements Serializable {

    /**
     * Static nested type; it can be built standalone with new FeedsAction.actionNumBean().
     */
    private actionNumBean actionNum;
    /**
     * Inner-class instance; creating one by hand needs an enclosing FeedsAction, as in action.new
     * actionTextNumBean().
     */
    private actionTextNumBean actionText;
    /**
     * Recursive list: Java serialization and any recursive walk use one stack frame per nesting
     * level, so a very deep chain can throw StackOverflowError. Nothing stops a node from
     * appearing in its own subtree; serialization handles that with a back-reference, but a naive
     * recursive walk would never end.
     */
    private List<FeedsAction> wordsReplyWithin;
    /**
     * to and from are separate PassportInfo objects; actionTextNumBean also has toPassportId and
     * fromPassportId Strings, and nothing here keeps the two in agreement.
     */
    private PassportInfo toPassportInfo;
    private PassportInfo fromPassportInfo;

    public actionNumBean getActionNum() {
        return actionNum;
    }

    public void setActionNum(actionNumBean actionNum) {
        this.actionNum = actionNum;
    }

    public actionTextNumBean getActionText() {
        return actionText;
    }

    public void setActionText(actionTextNumBean actionText) {
        this.actionText = actionText;
    }


    /**
     * Returns the live list, so adding to it changes this node's replies; it may also be null.
     */
    public List<FeedsAction> getWordsReplyWithin() {
        return wordsReplyWithin;
    }

    public void setWordsReplyWithin(List<FeedsAction> wordsReplyWithin) {
        this.wordsReplyWithin = wordsReplyWithin;
    }

    public PassportInfo getToPassportInfo() {
        return toPassportInfo;
    }

    public void setToPassportInfo(PassportInfo toPassportInfo) {
        this.toPassportInfo = toPassportInfo;
    }

    public PassportInfo getFromPassportInfo() {
        return fromPassportInfo;
    }

    public void setFromPassportInfo(PassportInfo fromPassportInfo) {
        this.fromPassportInfo = fromPassportInfo;
    }

    /**
     * Every count here is an int, including followNum, pariseNum and shareNum, which are long in
     * Feeds.feedsNumBean.
     */
    public static class actionNumBean implements Serializable {

        private int collectNum;
        private long createTime;
        private int downloadNum;
        private int followNum;
        private int forwardNum;
        private int id;
        /**
         * mediumId and mediumType also appear in actionTextNumBean, and each bean stores its own
         * copy.
         */
        private String mediumId;
        private int mediumType;
        private int pariseNum;
        private int reportNum;
        private int shareNum;
        private long updateTime;
        private int wordsNum;
        /**
         * Stored count that is never computed from wordsReplyWithin, so it can differ from that
         * list's size.
         */
        private int wordsReplyNum;
        private int pariseNumCurr;

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getDownloadNum() {
            return downloadNum;
        }

        public void setDownloadNum(int downloadNum) {
            this.downloadNum = downloadNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getForwardNum() {
            return forwardNum;
        }

        public void setForwardNum(int forwardNum) {
            this.forwardNum = forwardNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMediumId() {
            return mediumId;
        }

        public void setMediumId(String mediumId) {
            this.mediumId = mediumId;
        }

        public int getMediumType() {
            return mediumType;
        }

        public void setMediumType(int mediumType) {
            this.mediumType = mediumType;
        }

        public int getPariseNum() {
            return pariseNum;
        }

        public void setPariseNum(int pariseNum) {
            this.pariseNum = pariseNum;
        }

        public int getReportNum() {
            return reportNum;
        }

        public void setReportNum(int reportNum) {
            this.reportNum = reportNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getWordsNum() {
            return wordsNum;
        }

        public void setWordsNum(int wordsNum) {
            this.wordsNum = wordsNum;
        }

        public int getWordsReplyNum() {
            return wordsReplyNum;
        }

        public void setWordsReplyNum(int wordsReplyNum) {
            this.wordsReplyNum = wordsReplyNum;
        }

        public int getPariseNumCurr() {
            return pariseNumCurr;
        }

        public void setPariseNumCurr(int pariseNumCurr) {
            this.pariseNumCurr = pariseNumCurr;
        }
    }

    /**
     * Inner class: each instance keeps a hidden reference to its FeedsAction, and serializing it
     * writes that FeedsAction as well.
     */
    public class actionTextNumBean implements Serializable {

        private String actionId;
        private int actionType;
        private int auditStatus;
        /**
         * createTime and updateTime are long, the same as in actionNumBean.
         */
        private long createTime;
        private String fromPassportId;
        private int id;
        private String mediumId;
        private int mediumType;
        /**
         * Null when unset, so display code cannot assume an empty string.
         */
        private String text;
        private String toPassportId;
        private long updateTime;

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }


        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFromPassportId() {
            return fromPassportId;
        }

        public void setFromPassportId(String fromPassportId) {
            this.fromPassportId = fromPassportId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMediumId() {
            return mediumId;
        }

        public void setMediumId(String mediumId) {
            this.mediumId = mediumId;
        }

        public int getMediumType() {
            return mediumType;
        }

        public void setMediumType(int mediumType) {
            this.mediumType = mediumType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getToPassportId() {
            return toPassportId;
        }

        public void setToPassportId(String toPassportId) {
            this.toPassportId = toPassportId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }
    }
}
