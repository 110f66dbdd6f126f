package com.core.sxtx.zsw.common.pay;

/**
 * 支付宝下单结果: the signed order string for the Alipay SDK and our order number.
 */
public class PayBean {

    private String orderInfo;
    private String orderNumber;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
