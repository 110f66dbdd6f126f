/*
 * Carries the outcome of one payment: order number, paid amount, coin and total coin values, deal
 * time and type strings, an isGive int, nickname, class name, tel, a lock count, a payment status
 * string and an error message. It implements Serializable and has only accessors, so it stores
 * values but computes and checks none of them.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;

public class PayResultModel implements Serializable {

    private String orderNumber;//订单编号
    /**
     * Money fields are doubles, so an amount such as 9.9 is not exact in binary and may need
     * rounding before it is shown or compared.
     */
    private double paymoney;//支付金额
    private double coin;
    private double totalCoin;
    private String dealTime;//结算时间
    private String type;//结算类型
    /**
     * Held as an int, so any value is accepted; no mapping to true or false is defined here.
     */
    private int isGive;
    private String nickName;
    private String className;
    private String tel;
    private int lockNum;
    /**
     * A free-form string; it and errorMsg are only stored, and nothing here keeps the two
     * consistent.
     */
    private String payStatus;//支付状态
    private String errorMsg;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public double getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(double totalCoin) {
        this.totalCoin = totalCoin;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public double getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(double paymoney) {
        this.paymoney = paymoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsGive() {
        return isGive;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
