/*
 * Holds the parsed list of system messages; each item has an id, an int read flag, the message
 * text and the send time as a string. The fields have only getters and no constructor sets them,
 * so they are filled by reflective parsing or keep their defaults.
 */
package com.core.sxtx.zsw.my.bean;

import java.util.List;

/**
 * System messages of the member.
 */
public class SysMsgBean {
    /**
     * Stays null when the parsed data has no list, because nothing initializes it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private int isread;
        private String sendcontent;
        private String sendtime;

        public int getId() {
            return id;
        }

        public int getIsread() {
            return isread;
        }

        public String getSendcontent() {
            return sendcontent;
        }

        public String getSendtime() {
            return sendtime;
        }
    }
}
