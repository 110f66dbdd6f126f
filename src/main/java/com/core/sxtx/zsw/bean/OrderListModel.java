/*
 * Models one order entry as money and state fields plus a nested list of line items. Each line
 * item carries notation, book and generic goods fields side by side. Neither class declares a
 * setter or a non-default constructor. Values therefore reach the fields only through direct field
 * access such as reflection, and each getter hands back its field unchanged, including a null
 * list.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * An order in the order list, with the goods it holds.
 */
public class OrderListModel {
    private int id;
    private int orderstate;
    /**
     * The amounts are doubles, so totals built from them can pick up binary rounding error. For
     * example, 0.1 + 0.2 gives 0.30000000000000004, so round before display or comparison.
     */
    private double coinReal;
    private double coinTotal;
    private double couponmoney;
    private String ordernumber;
    private String ordertime;
    private String paytime;
    private boolean refundable;
    /**
     * Stays null when nothing set it, so callers must check before iterating.
     */
    private List<OrderDetailBean> orderDetail;

    public int getId() {
        return id;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public double getCoinReal() {
        return coinReal;
    }

    public double getCoinTotal() {
        return coinTotal;
    }

    public double getCouponmoney() {
        return couponmoney;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getPaytime() {
        return paytime;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public List<OrderDetailBean> getOrderDetail() {
        return orderDetail;
    }

    /**
     * Declared static so an instance can be created without an enclosing OrderListModel, which a
     * non-static inner class would require.
     */
    public static class OrderDetailBean {
        private int goodstype;
        private int goodsid;
        private int give;
        private int memberbuy;
        /**
         * These three prices are doubles like the order totals, with the same rounding caveat when
         * they are multiplied or summed.
         */
        private double notationCoin;
        private double bookCoin;
        private double coinUnit;
        private String notationName;
        private String notationImg;
        private String bookCode;
        private String bookImg;
        private String bookName;
        private String goodsimg;
        private String goodsname;

        public int getGoodstype() {
            return goodstype;
        }

        public int getGoodsid() {
            return goodsid;
        }

        public int getGive() {
            return give;
        }

        public int getMemberbuy() {
            return memberbuy;
        }

        public double getNotationCoin() {
            return notationCoin;
        }

        public double getBookCoin() {
            return bookCoin;
        }

        public double getCoinUnit() {
            return coinUnit;
        }

        public String getNotationName() {
            return notationName;
        }

        public String getNotationImg() {
            return notationImg;
        }

        public String getBookCode() {
            return bookCode;
        }

        public String getBookImg() {
            return bookImg;
        }

        public String getBookName() {
            return bookName;
        }

        public String getGoodsimg() {
            return goodsimg;
        }

        public String getGoodsname() {
            return goodsname;
        }
    }
}
