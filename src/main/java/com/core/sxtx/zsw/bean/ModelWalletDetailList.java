/*
 * Holds one page of wallet income and spending: the overall count, a last-page flag and rows whose
 * amount and date stay unparsed strings.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * One page of wallet income and spending.
 */
public class ModelWalletDetailList {
    private int total;
    private boolean isLastPage;
    private List<RowsBean> list;

    public int getTotal() {
        return total;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<RowsBean> getList() {
        return list;
    }

    public static class RowsBean {
        private int sign;
        /**
         * An int code for the direction of the entry. It defaults to 0 when absent, which cannot
         * be told apart from an explicit 0.
         */
        private int inorout;
        private String splitamount;
        private String orderdate;

        public int getSign() {
            return sign;
        }

        public int getInorout() {
            return inorout;
        }

        public String getSplitamount() {
            return splitamount;
        }

        public String getOrderdate() {
            return orderdate;
        }
    }
}
