package com.core.sxtx.zsw.bean;

/**
 * Watch time of one lesson not yet reported to the server (table REMAIN_BEAN). The row is deleted
 * once its upload succeeds.
 */
public class RemainBean {
    private Long id;
    private long cid;
    /** Seconds watched. */
    private long time;
    private String courseid;
    /** Play position in seconds. */
    private long playtime;
    private String classid;
    /** True when the watched time is paid per minute and must also be deducted. */
    private boolean isPay;

    public RemainBean() {
    }

    public RemainBean(Long id, long cid, long time, String courseid, long playtime, String classid, boolean isPay) {
        this.id = id;
        this.cid = cid;
        this.time = time;
        this.courseid = courseid;
        this.playtime = playtime;
        this.classid = classid;
        this.isPay = isPay;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public long getPlaytime() {
        return playtime;
    }

    public void setPlaytime(long playtime) {
        this.playtime = playtime;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public boolean getIsPay() {
        return isPay;
    }

    public void setIsPay(boolean isPay) {
        this.isPay = isPay;
    }
}
