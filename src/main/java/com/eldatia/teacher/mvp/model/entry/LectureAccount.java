package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * The teacher's lecture account; balanceAmount is in cents.
 */
public class LectureAccount implements Serializable {
    /**
     * Both values arrive as strings, so parse them before any arithmetic. For example, "1250" is
     * 12.50.
     */
    private String balanceMinutes;
    private String balanceAmount;

    public String getBalanceMinutes() {
        return balanceMinutes;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }
}
