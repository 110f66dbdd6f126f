package com.core.sxtx.zsw.bean;

/**
 * A banner picture of the e-book home.
 */
public class EBookBannerBean {
    private String picurl;

    public String getPicurl() {
        return picurl;
    }
}
