package com.core.sxtx.zsw.bean;

/**
 * VIP information.
 */
public class VipInfoBean {
}
