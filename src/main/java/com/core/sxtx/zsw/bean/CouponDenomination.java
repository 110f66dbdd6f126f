/*
 * Lists coupon values as Denomination entries, each pairing an int id with integral and
 * useCondition as ints. Money is a String that must be parsed before any arithmetic.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * The coupon values that points can be exchanged for.
 */
public class CouponDenomination {
    private List<Denomination> denominations;

    public List<Denomination> getDenominations() {
        return denominations;
    }

    public static class Denomination {
        private int id;
        private int integral;
        private int useCondition;
        private String money;

        public int getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public int getUseCondition() {
            return useCondition;
        }

        public String getMoney() {
            return money;
        }
    }
}
