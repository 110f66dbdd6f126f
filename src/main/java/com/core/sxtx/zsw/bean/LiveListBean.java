/*
 * Holds one page of LiveBean entries with two flags, isend and isToday; the list field is declared
 * as java.util.List, the same type as the imported List its accessors use.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

public class LiveListBean {

    private boolean isend;
    private int isToday;
    private java.util.List<LiveBean> lives;

    public List<LiveBean> getLives() {
        return lives;
    }

    public void setLives(List<LiveBean> lives) {
        this.lives = lives;
    }

    public int getIsToday() {
        return isToday;
    }

    public void setIsToday(int isToday) {
        this.isToday = isToday;
    }

    public boolean isIsend() {
        return isend;
    }

    public void setIsend(boolean isend) {
        this.isend = isend;
    }
}
