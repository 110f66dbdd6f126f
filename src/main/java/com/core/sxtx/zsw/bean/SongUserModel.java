package com.core.sxtx.zsw.bean;

/**
 * The user a course is given to.
 */
public class SongUserModel {
    private String nickname;
    private String tel;

    public String getNickname() {
        return nickname;
    }

    public String getTel() {
        return tel;
    }
}
