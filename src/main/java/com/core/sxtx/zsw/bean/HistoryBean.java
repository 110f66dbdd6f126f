/*
 * Entity for HistoryBeanDao. The id is a boxed Long that stays null until an insert writes back
 * the row id, while time is a primitive long, so an unset time is stored as 0.
 */
package com.core.sxtx.zsw.bean;

/**
 * A search keyword with the time (ms) it was searched (table HISTORY_BEAN).
 */
public class HistoryBean {
    private Long id;
    private String keyword;
    private long time;

    public HistoryBean() {
    }

    public HistoryBean(Long id, String keyword, long time) {
        this.id = id;
        this.keyword = keyword;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
