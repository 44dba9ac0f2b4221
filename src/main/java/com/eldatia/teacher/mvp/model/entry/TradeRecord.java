/*
 * Holds one entry of the account's trade history, read through getters only.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * One trade of the teacher's account; status 2 is completed, tradeAmount is in cents.
 */
public class TradeRecord implements Serializable {
    /**
     * An int, unlike the string codes elsewhere, so test it with status == 2. tradeAmount is a
     * string in cents, so "500" shows as 5.00.
     */
    private int status;
    private String createTime;
    private String tradeAmount;
    private String tradeChannelValue;
    private String tradeOperateValue;

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeChannelValue() {
        return tradeChannelValue;
    }

    public String getTradeOperateValue() {
        return tradeOperateValue;
    }
}
