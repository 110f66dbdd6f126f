/*
 * Holds one page of withdrawal requests. Each row has an int isend code, a money string and a time
 * string, all read-only.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * One page of withdrawal requests.
 */
public class ModelWithdrawList {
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
        private int isend;
        /**
         * The amount stays a string. Summing withdrawals needs parsing, and a malformed or null
         * value would make that parse throw.
         */
        private String withdrawalsmoney;
        private String withdrawalstime;

        public int getIsend() {
            return isend;
        }

        public String getWithdrawalsmoney() {
            return withdrawalsmoney;
        }

        public String getWithdrawalstime() {
            return withdrawalstime;
        }
    }
}
