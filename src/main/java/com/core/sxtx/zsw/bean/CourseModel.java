/*
 * Describes one course with ints for classid, buy_type, memberfree and teachtime, a double price
 * and four Strings. Its names differ from CartHotListModel.ResultBean for similar data (classid
 * against id, teachtime against teachTime), so the two types cannot be swapped for one another.
 */
package com.core.sxtx.zsw.bean;

/**
 * A course in a category list.
 */
public class CourseModel {
    private int classid;
    private int buy_type;
    private int memberfree;
    private int teachtime;
    private double price;
    private String classname;
    private String authorname;
    private String titles;
    private String imagefile2;

    public int getClassid() {
        return classid;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public int getMemberfree() {
        return memberfree;
    }

    public int getTeachtime() {
        return teachtime;
    }

    public double getPrice() {
        return price;
    }

    public String getClassname() {
        return classname;
    }

    public String getAuthorname() {
        return authorname;
    }

    public String getTitles() {
        return titles;
    }

    public String getImagefile2() {
        return imagefile2;
    }
}
