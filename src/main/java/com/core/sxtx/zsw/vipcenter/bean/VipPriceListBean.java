/*
 * Read-only list of plans for sale with an exchange rate. It has getters only.
 */
package com.core.sxtx.zsw.vipcenter.bean;

import java.util.List;

/**
 * The VIP plans for sale, with coins per yuan.
 */
public class VipPriceListBean {
    private int coinRate;
    private List<ListBean> list;

    public int getCoinRate() {
        return coinRate;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One plan; id is the value that identifies it.
     */
    public static class ListBean {
        private int id;
        private int promotionprice;
        private String name;

        public int getId() {
            return id;
        }

        public int getPromotionprice() {
            return promotionprice;
        }

        public String getName() {
            return name;
        }
    }
}
