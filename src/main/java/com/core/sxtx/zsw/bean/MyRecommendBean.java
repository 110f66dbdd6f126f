/*
 * Holds one invited user's head image, nickname and registration time as read-only strings.
 */
package com.core.sxtx.zsw.bean;

/**
 * A user the member invited.
 */
public class MyRecommendBean {
    private String headimage;
    private String nickname;
    private String regtime;

    public String getHeadimage() {
        return headimage;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRegtime() {
        return regtime;
    }
}
