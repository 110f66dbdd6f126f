/*
 * Holds the fields the server returns for a WeChat order, all kept as strings, the timestamp
 * included, plus the order number. Only getters exist, so each value stays null until something
 * fills the object.
 */
package com.core.sxtx.zsw.common.pay;

/**
 * 微信下单结果: the fields of a WeChat PayReq, plus our order number.
 */
public class WeChatBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packagevalue;
    private String sign;
    private String orderNumber;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackagevalue() {
        return packagevalue;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
