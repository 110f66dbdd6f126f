package com.core.sxtx.zsw.bean;

/**
 * Name and picture of a chat user.
 */
public class RongUser {
    private String nickname;
    private String headimage;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }
}
