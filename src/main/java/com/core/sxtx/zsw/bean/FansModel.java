/*
 * Holds one fan's id, nickName, headimage and fanTimeForMat as a String, all readable only through
 * getters.
 */
package com.core.sxtx.zsw.bean;

/**
 * A fan of the member.
 */
public class FansModel {
    private int id;
    private String nickName;
    private String headimage;
    private String fanTimeForMat;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getFanTimeForMat() {
        return fanTimeForMat;
    }
}
