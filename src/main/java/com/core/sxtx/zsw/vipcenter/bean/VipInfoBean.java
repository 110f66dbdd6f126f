/*
 * Read-only page of purchase records with a total, a last-page flag and an exchange rate. It has
 * getters only.
 */
package com.core.sxtx.zsw.vipcenter.bean;

import java.util.List;

/**
 * One page of the member's VIP purchases, with coins per yuan.
 */
public class VipInfoBean {
    private int total;
    private int coinRate;
    private boolean isLastPage;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public int getCoinRate() {
        return coinRate;
    }

    /**
     * The getter name repeats the field name after the is prefix.
     */
    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One purchase record: price, plan name and creation date.
     */
    public static class ListBean {
        private int promotionprice;
        private String name;
        private String createDate;

        public int getPromotionprice() {
            return promotionprice;
        }

        public String getName() {
            return name;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
