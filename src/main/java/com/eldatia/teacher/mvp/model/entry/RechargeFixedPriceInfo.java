/*
 * Holds one recharge package as three strings with getters and setters, so a list of packages can
 * be read from the server or built in code. Neither price nor time is parsed or checked here.
 */
package com.eldatia.teacher.mvp.model.entry;

/**
 * A recharge package: its price and the minutes it buys.
 */
public class RechargeFixedPriceInfo {
    private String price;
    private String time;
    private String timeValue;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }
}
