package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * The simulated order made for a trial lecture.
 */
public class SimulateOrderInfo implements Serializable {
    /**
     * reuestSimulateOrder reads only this field, then loads the order detail with it.
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
