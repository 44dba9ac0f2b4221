package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * State of an order as the server tracks it; the app only passes it on, so no field is read.
 */
public class OrderStatusInfo implements Serializable {
}
