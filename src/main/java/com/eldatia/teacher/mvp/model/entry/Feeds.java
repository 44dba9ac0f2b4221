/*
 * Serializable model of one feed entry built as an object graph: the top-level Feeds holds a
 * detail bean (text, URLs, coordinates and a nested media bean), a counter bean, a show bean, a
 * PassportInfo and a follow status int. Every field starts at its Java default (null for objects,
 * 0 for numbers) until a setter fills it, so callers must null-check each nested bean before
 * reading through it. The show and detail beans are inner classes tied to an enclosing Feeds,
 * while the counter bean is static and can exist on its own.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

public class Feeds implements Serializable {

    /**
     * Inner-class instance; creating one by hand needs an existing Feeds, as in feeds.new
     * feedsDetailBean().
     */
    private feedsDetailBean feedsDetail;
    /**
     * Static nested type, so new Feeds.feedsNumBean() works without any Feeds instance.
     */
    private feedsNumBean feedsNum;
    /**
     * Inner-class instance like feedsDetail; it keeps a hidden reference to the Feeds that created
     * it.
     */
    private feedsShowBean feedsShow;
    /**
     * Same PassportInfo type used by FeedsAction and PersonalHome; null until set.
     */
    private PassportInfo passport;
    /**
     * Plain int, so an unset value reads as 0 rather than null; PersonalHome has a field with the
     * same name and type.
     */
    private int currFollowStatus;

    /**
     * Returns the stored reference itself, so changes made through it show up in this Feeds.
     */
    public feedsDetailBean getFeedsDetail() {
        return feedsDetail;
    }

    public void setFeedsDetail(feedsDetailBean feedsDetail) {
        this.feedsDetail = feedsDetail;
    }

    /**
     * Returns null until setFeedsNum has been called.
     */
    public feedsNumBean getFeedsNum() {
        return feedsNum;
    }

    public void setFeedsNum(feedsNumBean feedsNum) {
        this.feedsNum = feedsNum;
    }

    public feedsShowBean getFeedsShow() {
        return feedsShow;
    }

    public void setFeedsShow(feedsShowBean feedsShow) {
        this.feedsShow = feedsShow;
    }

    public PassportInfo getPassport() {
        return passport;
    }

    public void setPassport(PassportInfo passport) {
        this.passport = passport;
    }

    public int getCurrFollowStatus() {
        return currFollowStatus;
    }

    /**
     * Accepts any int; no range check is done here.
     */
    public void setCurrFollowStatus(int currFollowStatus) {
        this.currFollowStatus = currFollowStatus;
    }

    /**
     * Non-static inner class: each instance holds a reference to its enclosing Feeds, and Java
     * serialization of an instance also writes that Feeds, which works because Feeds is
     * Serializable.
     */
    public class feedsShowBean implements Serializable {

        private String authorId;
        /**
         * Timestamps are Strings here, while feedsNumBean keeps createTime and updateTime as long,
         * so the two can't be compared without converting one side.
         */
        private String createTime;
        private String cursorId;
        private String feedsId;
        /**
         * feedsType is an int here but a String in feedsDetailBean, so matching the two needs a
         * conversion such as String.valueOf.
         */
        private int feedsType;
        /**
         * id is an int here and in feedsNumBean but a String in feedsDetailBean.
         */
        private int id;
        private String remark;
        private String updateTime;
        private String indexId;

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCursorId() {
            return cursorId;
        }

        public void setCursorId(String cursorId) {
            this.cursorId = cursorId;
        }

        public String getFeedsId() {
            return feedsId;
        }

        public void setFeedsId(String feedsId) {
            this.feedsId = feedsId;
        }

        public int getFeedsType() {
            return feedsType;
        }

        public void setFeedsType(int feedsType) {
            this.feedsType = feedsType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getIndexId() {
            return indexId;
        }

        public void setIndexId(String indexId) {
            this.indexId = indexId;
        }
    }

    /**
     * Static nested class, so instances carry no reference to a Feeds and serialize on their own.
     */
    public static class feedsNumBean implements Serializable {

        /**
         * Counter widths differ: followNum, pariseNum and shareNum are long, while the other
         * counts are int, whose maximum is 2,147,483,647; adding 1 to an int at that value wraps
         * it to -2,147,483,648.
         */
        private int collectNum;
        /**
         * createTime and updateTime are long here, unlike the String timestamps in feedsShowBean.
         */
        private long createTime;
        private int downloadNum;
        /**
         * feedsId is a String in all three beans, the one field type they have in common.
         */
        private String feedsId;
        private long followNum;
        private int forwardNum;
        private int id;
        private long pariseNum;
        private int reportNum;
        private long shareNum;
        private long updateTime;
        private int wordsNum;
        /**
         * The three *Curr ints are stored on their own; nothing in this class derives them from
         * collectNum, followNum or pariseNum.
         */
        private int collectNumCurr;
        private int followNumCurr;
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

        public String getFeedsId() {
            return feedsId;
        }

        public void setFeedsId(String feedsId) {
            this.feedsId = feedsId;
        }

        /**
         * Returns a long; storing it in an int needs a cast, which drops the high bits for values
         * above Integer.MAX_VALUE.
         */
        public long getFollowNum() {
            return followNum;
        }

        public void setFollowNum(long followNum) {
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

        public long getPariseNum() {
            return pariseNum;
        }

        public void setPariseNum(long pariseNum) {
            this.pariseNum = pariseNum;
        }

        public int getReportNum() {
            return reportNum;
        }

        public void setReportNum(int reportNum) {
            this.reportNum = reportNum;
        }

        public long getShareNum() {
            return shareNum;
        }

        public void setShareNum(long shareNum) {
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

        public int getCollectNumCurr() {
            return collectNumCurr;
        }

        public void setCollectNumCurr(int collectNumCurr) {
            this.collectNumCurr = collectNumCurr;
        }

        public int getFollowNumCurr() {
            return followNumCurr;
        }

        public void setFollowNumCurr(int followNumCurr) {
            this.followNumCurr = followNumCurr;
        }

        public int getPariseNumCurr() {
            return pariseNumCurr;
        }

        public void setPariseNumCurr(int pariseNumCurr) {
            this.pariseNumCurr = pariseNumCurr;
        }
    }

    /**
     * Inner class like feedsShowBean; it in turn encloses feedsMiscBean, so a misc bean needs a
     * detail bean, which needs a Feeds.
     */
    public class feedsDetailBean implements Serializable {

        /**
         * auditStatus is a String here but an int in FeedsAction.actionTextNumBean.
         */
        private String auditStatus;
        private String authorId;
        private String authorType;
        private String checkUrl;
        private String content;
        /**
         * createTime is a long, while updateTime in the same bean is a String.
         */
        private long createTime;
        private String feedsId;
        private String feedsType;
        private String id;
        /**
         * Latitude and longitude are Strings; converting them with Double.parseDouble throws
         * NullPointerException when unset and NumberFormatException on non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String showUrl;
        private String sourceFrom;
        private String subhead;
        private String title;
        private String updateTime;
        private String coverUrl;
        /**
         * Null until set; the getter returns null rather than an empty bean.
         */
        private feedsMiscBean feedsMisc;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getAuthorType() {
            return authorType;
        }

        public void setAuthorType(String authorType) {
            this.authorType = authorType;
        }

        public String getCheckUrl() {
            return checkUrl;
        }

        public void setCheckUrl(String checkUrl) {
            this.checkUrl = checkUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFeedsId() {
            return feedsId;
        }

        public void setFeedsId(String feedsId) {
            this.feedsId = feedsId;
        }

        public String getFeedsType() {
            return feedsType;
        }

        public void setFeedsType(String feedsType) {
            this.feedsType = feedsType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public String getSourceFrom() {
            return sourceFrom;
        }

        public void setSourceFrom(String sourceFrom) {
            this.sourceFrom = sourceFrom;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public feedsMiscBean getFeedsMisc() {
            return feedsMisc;
        }

        public void setFeedsMisc(feedsMiscBean feedsMisc) {
            this.feedsMisc = feedsMisc;
        }

        /**
         * Inner class of feedsDetailBean, so each instance is tied to one detail bean and, through
         * it, to one Feeds.
         */
        public class feedsMiscBean implements Serializable {
            /**
             * All five fields default to 0, so an unset value can't be told apart from a real 0.
             */
            private long byteLength;
            private long frameLength;
            /**
             * Width and height are stored separately, so the caller must compute any aspect ratio;
             * for example, 1920 and 1080 give 1920 / (double) 1080 ≈ 1.78, and a height of 0 gives
             * Infinity in double division.
             */
            private int height;
            private long secondLength;
            private int width;

            public long getByteLength() {
                return byteLength;
            }

            public void setByteLength(long byteLength) {
                this.byteLength = byteLength;
            }

            public long getFrameLength() {
                return frameLength;
            }

            public void setFrameLength(long frameLength) {
                this.frameLength = frameLength;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public long getSecondLength() {
                return secondLength;
            }

            public void setSecondLength(long secondLength) {
                this.secondLength = secondLength;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }

}
