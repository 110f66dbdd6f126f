/*
 * Describes one section in a course's list: id, section and chapter numbers, title, a trial flag,
 * a watched flag, a media URL and a selection flag. CourseDetails holds a list of these. The two
 * flags use different types: shiting is a String, looknote is an int. isSelect is the only boolean
 * and starts as false.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;

public class CourseItemModel implements Serializable {
    private int id;
    private int csection;
    private String classname;
    private int chapter;//所属章节
    private String shiting;  //是否可试听
    private int looknote;   //是否已经观看
    private String url;
    /**
     * The accessors are isSelect() and setSelect(), so bean introspection names this property
     * "select", not "isSelect".
     */
    private boolean isSelect;   //是否选中

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getCsection() {
        return csection;
    }

    public void setCsection(int csection) {
        this.csection = csection;
    }

    public int getLooknote() {
        return looknote;
    }

    public void setLooknote(int looknote) {
        this.looknote = looknote;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        // Assigns without "this." because the parameter is named select, so it does not shadow the
        // field isSelect.
        isSelect = select;
    }

    public String getShiting() {
        return shiting;
    }

    public void setShiting(String shiting) {
        this.shiting = shiting;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
