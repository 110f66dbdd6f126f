/*
 * Holds one live chat message with read-only type, sender id, text, date string and sender name,
 * where a missing type or sender id reads as 0.
 */
package com.core.sxtx.zsw.bean;

/**
 * A message of a live room chat.
 */
public class LiveTalkBean {
    private int type;
    private int userId;
    private String message;
    private String date;
    private String userName;

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getUserName() {
        return userName;
    }
}
