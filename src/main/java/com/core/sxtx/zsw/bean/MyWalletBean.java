/*
 * Holds the wallet view: balance, withdrawable amount and total earnings as doubles, an end flag,
 * the bound bank card and a list of trading records. Only BankBean is Serializable and has
 * setters, so the card can be passed on or edited on its own. The outer wallet and its records are
 * read-only and cannot be serialized as a whole.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wallet: balances, bound bank card and trading records.
 */
public class MyWalletBean {
    /**
     * Amounts are doubles, so sums and comparisons carry floating-point rounding. For example, 0.1
     * + 0.2 does not equal 0.3 exactly, so callers format or round before showing or comparing
     * values.
     */
    private double balance;
    private double canWithdraw;
    private double totalEarnings;
    /**
     * Defaults to false when absent and is independent of how many tradingRecords are present.
     */
    private boolean isend;
    /**
     * Null when no card is in the input, so callers must check it before reading card fields.
     */
    private BankBean bank;
    private List<WalletRecordsBean> tradingRecords;

    public double getBalance() {
        return balance;
    }

    public double getCanWithdraw() {
        return canWithdraw;
    }

    public double getTotalEarnings() {
        return totalEarnings;
    }

    public boolean isIsend() {
        return isend;
    }

    public BankBean getBank() {
        return bank;
    }

    public List<WalletRecordsBean> getTradingRecords() {
        return tradingRecords;
    }

    /**
     * Serializable with its own fixed serialVersionUID, which the outer class lacks. Changing that
     * value stops previously serialized cards from being read back.
     */
    public static class BankBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String cardInfo;
        private String bankInfo;
        private String branch;
        private String cardName;
        /**
         * Its getter and setter keep this spelling, getPersionid and setPersionid, so renaming the
         * field changes the accessor names too.
         */
        private String persionid;
        private String tel;

        public String getCardInfo() {
            return cardInfo;
        }

        public void setCardInfo(String cardInfo) {
            this.cardInfo = cardInfo;
        }

        public String getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(String bankInfo) {
            this.bankInfo = bankInfo;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getPersionid() {
            return persionid;
        }

        public void setPersionid(String persionid) {
            this.persionid = persionid;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    /**
     * Each record keeps its amount and time as strings and balanceStatus as an int code defaulting
     * to 0.
     */
    public static class WalletRecordsBean {
        private int balanceStatus;
        private String dealMoney;
        private String dealName;
        private String time;

        public int getBalanceStatus() {
            return balanceStatus;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public String getDealName() {
            return dealName;
        }

        public String getTime() {
            return time;
        }
    }
}
