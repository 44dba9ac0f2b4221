package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize), written for this project from the
 * platforms the app names.
 */
public enum SHARE_MEDIA {
    /**
     * Only four platforms here; the real enum has more, such as SINA.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE;

    public String getName() {
        return name().toLowerCase();
    }
}
