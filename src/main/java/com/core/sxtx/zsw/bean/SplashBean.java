/*
 * Mutable pair of strings, splashUrl and toUrl, with plain accessors; both start null and are
 * stored unchecked.
 */
package com.core.sxtx.zsw.bean;

public class SplashBean {

    private String splashUrl;
    private String toUrl;

    public String getSplashUrl() {
        return splashUrl;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }
}
