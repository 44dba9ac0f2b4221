/*
 * Holds the payment request fields the server prepares for a WeChat Pay recharge. They are read
 * through getters only, so the app passes them on exactly as received.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * WeChat Pay request parameters made by the server for a recharge.
 */
public class WXPayReq implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packageValue because package is a reserved word in Java and cannot be used as a field
     * name.
     */
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
