/*
 * Read-only holder: it has getters but no setters, so its fields keep their defaults (0 or null)
 * unless something writes the fields directly.
 */
package com.core.sxtx.zsw.vipcenter.bean;

/**
 * The member's VIP state and end date.
 */
public class VipBean {
    private int isMember;
    private String nickName;
    private String memberDatetime;

    public int getIsMember() {
        return isMember;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberDatetime() {
        return memberDatetime;
    }
}
