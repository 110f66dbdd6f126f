/*
 * Serves both as a database row and as a JSON target. The private id is the local row key, while
 * the public fields carry the profile data. The all-arguments constructor takes values in
 * table-column order, which is how UserInfoDao rebuilds a row. The no-argument constructor yields
 * an empty instance to fill through setters or fields.
 */
package com.core.sxtx.zsw.bean;

/**
 * The logged-in user (table USER_INFO, one row while logged in). Also the Gson target of the login
 * and profile replies. The JSON fields are public because MyApplication.updataUserInfo copies public
 * fields by reflection.
 */
public class UserInfo {
    /**
     * The only private data field, so a copy over public fields by reflection never touches it. It
     * is null until the row is inserted, and then UserInfoDao writes the generated rowid here.
     */
    private Long id;
    public String token;
    public String userId;
    public String userName;
    public String nickName;
    public String phone;
    public String headImage;
    /**
     * Primitive ints stored in NOT NULL columns, so an unset value is 0 rather than null, both
     * here and in the table.
     */
    public int isMember;
    public int isTeacher;
    public String education;
    public String occupation;
    public String major;
    public String introduction;

    public UserInfo() {
    }

    /**
     * Parameter order must match column order 0 to 12 in UserInfoDao, because readEntity passes
     * cursor values positionally. Swapping two String parameters would still compile but would put
     * values in the wrong fields.
     */
    public UserInfo(Long id, String token, String userId, String userName, String nickName, String phone, String headImage, int isMember, int isTeacher, String education, String occupation, String major, String introduction) {
        this.id = id;
        this.token = token;
        this.userId = userId;
        this.userName = userName;
        this.nickName = nickName;
        this.phone = phone;
        this.headImage = headImage;
        this.isMember = isMember;
        this.isTeacher = isTeacher;
        this.education = education;
        this.occupation = occupation;
        this.major = major;
        this.introduction = introduction;
    }

    public Long getId() {
        return id;
    }

    /**
     * When non-null before an insert, bindValues binds this id to _id, so the row takes that key
     * instead of an autoincremented one.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
