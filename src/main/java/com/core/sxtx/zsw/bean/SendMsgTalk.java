/*
 * Mutable pair of message text and sender name, with a plain getter and setter for each and no
 * validation, so either may be null.
 */
package com.core.sxtx.zsw.bean;

/**
 * A live chat message sent through the socket.
 */
public class SendMsgTalk {
    private String msg;
    private String userName;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
