package com.core.sxtx.zsw.bean;

/**
 * A placeholder list row (name, time, course, level, money).
 */
public class ItemAdapter {
    public String name;
    public String time;
    public String courseName;
    public String level;
    public String money;
}
