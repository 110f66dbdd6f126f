/*
 * Holds the detail fields of a single course: ids, name, introduction, cover, author data, type,
 * counters, price, membership flag, validity period and off-shelf state. It is a Serializable
 * class with private fields and getter/setter pairs and no logic; CourseDetails embeds it as its
 * course field. Types differ from CourseBean for similar data: price is a double here but a String
 * there, courseId is an int against a long classid, and isoff is an int against a String. Copying
 * values between the two types therefore needs explicit conversion. There is no explicit
 * serialVersionUID, so changing the fields changes the computed one.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;

public class CourseDetailsModel implements Serializable {

    private int courseId;
    private String classname;
    private String classintroduce;
    private String imagefile2;
    private int authorId;
    private int type;   //课程类型
    private String authorname;
    private String photopath2;
    private int playnumber;     //围观人数
    private int subscribenumber;    //订阅人数
    private int oknumber;
    private String priceState;
    private String auditionfile;    //试听
    private String titles;  //主讲头衔
    /**
     * Stored as binary floating point, so sums such as 0.1 + 0.2 are not exactly 0.3; format the
     * value before showing it as money.
     */
    private double price;
    private int memberfree;
    private double totalTime;       //课程总时长
    private int userid;
    /**
     * A count of days as an int, while end_date is kept as an unparsed String, so any date parsing
     * or comparison is left to callers.
     */
    private int useable_day;        //课程从开始学习的有效天数
    private String end_date;        //会员课程有效期

    /**
     * isoff is an int here, whereas CourseBean.isoff is a String.
     */
    public int getIsoff() {
        return isoff;
    }

    public void setIsoff(int isoff) {
        this.isoff = isoff;
    }

    /**
     * Declared after its accessors, but it is an ordinary private instance field that starts at 0.
     */
    private int isoff;


    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public int getPlaynumber() {
        return playnumber;
    }

    public void setPlaynumber(int playnumber) {
        this.playnumber = playnumber;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getUseable_day() {
        return useable_day;
    }

    public void setUseable_day(int useable_day) {
        this.useable_day = useable_day;
    }

    public String getImagefile2() {
        return imagefile2;
    }

    public void setImagefile2(String imagefile2) {
        this.imagefile2 = imagefile2;
    }

    public String getClassintroduce() {
        return classintroduce;
    }

    public void setClassintroduce(String classintroduce) {
        this.classintroduce = classintroduce;
    }

    public String getPriceState() {
        return priceState;
    }

    public void setPriceState(String priceState) {
        this.priceState = priceState;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubscribenumber() {
        return subscribenumber;
    }

    public void setSubscribenumber(int subscribenumber) {
        this.subscribenumber = subscribenumber;
    }

    public int getMemberfree() {
        return memberfree;
    }

    public void setMemberfree(int memberfree) {
        this.memberfree = memberfree;
    }

    public int getOknumber() {
        return oknumber;
    }

    public void setOknumber(int oknumber) {
        this.oknumber = oknumber;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getAuditionfile() {
        return auditionfile;
    }

    public void setAuditionfile(String auditionfile) {
        this.auditionfile = auditionfile;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getPhotopath2() {
        return photopath2;
    }

    public void setPhotopath2(String photopath2) {
        this.photopath2 = photopath2;
    }
}
