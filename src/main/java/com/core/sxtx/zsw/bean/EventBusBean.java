package com.core.sxtx.zsw.bean;

/**
 * Tells the study tab how many items one of its lists holds (type "1" to "6").
 */
public class EventBusBean {
    public String type;
    public int num;
}
