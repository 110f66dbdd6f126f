/*
 * Wraps the list of exchangeable coupons under result, which is null when absent.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * The coupons a teacher can get for points.
 */
public class ModelExchangeCoupon {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Each entry gives its point cost as an int and money, useCondition and zsk as doubles, so
     * callers doing amount comparisons should allow for floating-point rounding.
     */
    public static class ResultBean {
        private int id;
        private int integral;
        private double money;
        private double useCondition;
        private double zsk;
        private String couponName;

        public int getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public double getMoney() {
            return money;
        }

        public double getUseCondition() {
            return useCondition;
        }

        public double getZsk() {
            return zsk;
        }

        public String getCouponName() {
            return couponName;
        }
    }
}
