package com.eldatia.teacher.mvp.model.entry;

/**
 * A reason a teacher can give for refusing an order.
 */
public class RejectOrderReason {
    /**
     * This is an int, the same type as the reasonId that requestOrderClose sends.
     */
    private int id;
    private String reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
