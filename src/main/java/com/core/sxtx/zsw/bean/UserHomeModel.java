/*
 * Models the member's home page as counters, profile text and a list of messages. Neither this
 * class nor MessageBean has setters, so values arrive only by direct field access such as
 * reflection, and each getter returns its field unchanged.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * The member's personal home page: counts and latest messages.
 */
public class UserHomeModel {
    private int myfanscount;
    private int myfllowcount;
    /**
     * These flags are plain ints that default to 0 when never set, so an absent value reads the
     * same as an explicit 0.
     */
    private int ismember;
    private int kaizhubo;
    private int referrercount;
    private int studytime;
    private String headimage;
    private String nickname;
    /**
     * Null when nothing filled it, so check before iterating.
     */
    private List<MessageBean> message;

    public int getMyfanscount() {
        return myfanscount;
    }

    public int getMyfllowcount() {
        return myfllowcount;
    }

    public int getIsmember() {
        return ismember;
    }

    public int getKaizhubo() {
        return kaizhubo;
    }

    public int getReferrercount() {
        return referrercount;
    }

    public int getStudytime() {
        return studytime;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getNickname() {
        return nickname;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * Static so instances can be created without an enclosing UserHomeModel.
     */
    public static class MessageBean {
        private String sendcontent;
        private String sendtime;

        public String getSendcontent() {
            return sendcontent;
        }

        public String getSendtime() {
            return sendtime;
        }
    }
}
