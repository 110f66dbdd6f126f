/*
 * Holds the member's level title, a level description and baifenbi.
 */
package com.core.sxtx.zsw.bean;

/**
 * The member's level and progress in percent.
 */
public class MyLevelBean {
    /**
     * An int, so fractional progress is not kept. It reads 0 when absent.
     */
    private int baifenbi;
    private String titles;
    private String levelDes;

    public int getBaifenbi() {
        return baifenbi;
    }

    public String getTitles() {
        return titles;
    }

    public String getLevelDes() {
        return levelDes;
    }
}
