/*
 * Plain holder for two int values, sx and gz, each with a getter and setter and both defaulting to
 * 0.
 */
package com.core.sxtx.zsw.setting.bean;

public class  StateBean {

    private int sx;
    private int gz;

    public int getGz() {
        return gz;
    }

    public void setGz(int gz) {
        this.gz = gz;
    }

    public int getSx() {
        return sx;
    }

    public void setSx(int sx) {
        this.sx = sx;
    }
}
