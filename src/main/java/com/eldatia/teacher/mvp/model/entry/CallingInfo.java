package com.eldatia.teacher.mvp.model.entry;

/**
 * Sent to the student with a call, as JSON in the call notification.
 */
public class CallingInfo {
    /**
     * Setters only, with no getters; any field left unset stays null.
     */
    private String orderId;
    private String orderType;
    private String callingType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setCallingType(String callingType) {
        this.callingType = callingType;
    }
}
