/*
 * Plain holder of session fields with no logic and no Parcelable support, so unlike LiveDetails it
 * cannot be put into a Parcel as is. Callers fill it and read it only through its setters and
 * getters, and it nests a TeacherBean and a list of HistoryLiveBean records.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

public class LiveDetailsBean {

    private String liveName;
    private String bannerImg;
    private String appCoverImg;
    /**
     * price is kept as a String, not a number, so any arithmetic on it needs parsing by the
     * caller.
     */
    private String price;
    private int issue;
    private int appointmentNumber;
    private TeacherBean teacher;
    /**
     * historyLive stays null until setHistoryLive is called; nothing here creates an empty list.
     */
    private List<HistoryLiveBean> historyLive;
    private int status;
    /**
     * The boolean fields are named isBuy and isAppointment, but their accessors are isBuy/setBuy
     * and isAppointment/setAppointment, so tools that derive property names from accessors see buy
     * and appointment.
     */
    private boolean isBuy;
    private boolean isAppointment;
    private int countDownTime;
    private int lid;
    private int type;
    private String liveUrl;
    /**
     * These five strings carry the same names as LiveUrlBean's fields but are held directly here
     * rather than in a LiveUrlBean.
     */
    private String LSD;
    private String LHD;
    private String LUD;
    private String ORIGINAL;
    private String LLD;
    private long surplus;

    public long getSurplus() {
        return surplus;
    }

    public void setSurplus(long surplus) {
        this.surplus = surplus;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getLLD() {
        return LLD;
    }

    public void setLLD(String LLD) {
        this.LLD = LLD;
    }

    public String getORIGINAL() {
        return ORIGINAL;
    }

    public void setORIGINAL(String ORIGINAL) {
        this.ORIGINAL = ORIGINAL;
    }

    public String getLHD() {
        return LHD;
    }

    public void setLHD(String LHD) {
        this.LHD = LHD;
    }

    public String getLUD() {
        return LUD;
    }

    public void setLUD(String LUD) {
        this.LUD = LUD;
    }

    public String getLSD() {
        return LSD;
    }

    public void setLSD(String LSD) {
        this.LSD = LSD;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public void setAppointment(boolean appointment) {
        isAppointment = appointment;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppCoverImg() {
        return appCoverImg;
    }

    public void setAppCoverImg(String appCoverImg) {
        this.appCoverImg = appCoverImg;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIssue() {
        return issue;
    }

    public void setIssue(int issue) {
        this.issue = issue;
    }

    public int getAppointmentNumber() {
        return appointmentNumber;
    }

    public void setAppointmentNumber(int appointmentNumber) {
        this.appointmentNumber = appointmentNumber;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public List<HistoryLiveBean> getHistoryLive() {
        return historyLive;
    }

    public void setHistoryLive(List<HistoryLiveBean> historyLive) {
        this.historyLive = historyLive;
    }

    /**
     * Minimal nested record for the historyLive list, holding only an id, a name and an issue
     * number, with no Parcelable support.
     */
    public static class HistoryLiveBean {

        private int id;
        private String liveName;
        private int issue;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public int getIssue() {
            return issue;
        }

        public void setIssue(int issue) {
            this.issue = issue;
        }
    }
}
