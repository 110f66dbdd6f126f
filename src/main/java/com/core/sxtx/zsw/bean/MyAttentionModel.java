/*
 * Describes one user profile entry: industry, nickname, head image, occupation, major, title,
 * follow and fan counts, a fan-time string, a show flag, and teacher and user ids. All members are
 * plain accessors with no logic.
 */
package com.core.sxtx.zsw.bean;

public class MyAttentionModel {

    private String industry;//行业
    private String nickname;//昵称
    private String headimage;//头像
    private String occupation;
    private String smajorname;//专业
    private String title;//职称

    private int careAboutSize;//关注数
    private int fanSize;//粉丝数
    private String fanTimeForMat;//成为粉丝时间
    /**
     * Because the field is named isShow, its JavaBeans-style accessors are isShow() and setShow(),
     * so the bean property is named show, not isShow.
     */
    private boolean isShow;
    /**
     * Kept apart from userid; nothing here links the two ids.
     */
    private int teacherId;
    /**
     * Reached through getUserId and setUserId, whose casing differs from the field name; anything
     * that maps by accessor name sees a property called userId.
     */
    private int userid;

    public int getUserId() {
        return userid;
    }

    public void setUserId(int userid) {
        this.userid = userid;
    }



    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public int getFanSize() {
        return fanSize;
    }

    public void setFanSize(int fanSize) {
        this.fanSize = fanSize;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCareAboutSize() {
        return careAboutSize;
    }

    public void setCareAboutSize(int careAboutSize) {
        this.careAboutSize = careAboutSize;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getFanTimeForMat() {
        return fanTimeForMat;
    }

    public void setFanTimeForMat(String fanTimeForMat) {
        this.fanTimeForMat = fanTimeForMat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSmajorname() {
        return smajorname;
    }

    public void setSmajorname(String smajorname) {
        this.smajorname = smajorname;
    }
}
