/*
 * Holds one row of the teacher's order history, read through getters only. Unlike OrderDetail, it
 * keeps no status code and no nested parts. orderId is the key for loading the full order, and
 * orderTime must be parsed from its string.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * One row of the teacher's order history; orderTime is in milliseconds.
 */
public class OrderList implements Serializable {
    private String orderId;
    private String gradeValue;
    private String subjectValue;
    private String orderStatusValue;
    private String orderTime;

    public String getOrderId() {
        return orderId;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public String getSubjectValue() {
        return subjectValue;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
