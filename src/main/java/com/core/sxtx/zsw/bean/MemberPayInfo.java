/*
 * Holds a response whose result field is a list of MemberLimitBean entries, each with an id, a
 * coin count, a day number, a regular price and a promotion price. The class only stores and
 * returns these values, and nothing here computes, checks or orders them.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

public class MemberPayInfo {

    /**
     * Null until setResult is called; the getter returns the same list reference it was given, so
     * a caller's edits to that list show up here.
     */
    private List<MemberLimitBean> result;

    public List<MemberLimitBean> getResult() {
        return result;
    }

    public void setResult(List<MemberLimitBean> result) {
        this.result = result;
    }

    public static class MemberLimitBean{
        private int id;
        private int coinNum;
        private int daynumber;
        private double price;
        private double promotionprice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCoinNum() {
            return coinNum;
        }

        public void setCoinNum(int coinNum) {
            this.coinNum = coinNum;
        }

        public int getDaynumber() {
            return daynumber;
        }

        public void setDaynumber(int daynumber) {
            this.daynumber = daynumber;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPromotionprice() {
            return promotionprice;
        }

        public void setPromotionprice(double promotionprice) {
            this.promotionprice = promotionprice;
        }
    }

}
