package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * Trial lecture state: 0/1 not done, 2 waiting for audit, 3 approved, 4 failed.
 */
public class SimulationOrderStatus implements Serializable {
    private String orderId;
    /**
     * This is an int, unlike OrderDetail's string status codes, so compare it with ==. For
     * example, 2 means waiting for audit.
     */
    private int orderState;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
}
