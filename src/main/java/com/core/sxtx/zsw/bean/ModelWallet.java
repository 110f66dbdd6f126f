/*
 * Stores one wallet record: accumulated income, two separate current residual income values, the
 * frozen amount, and the record and user ids. Only accessors are present, so any sum or balance
 * across these amounts has to be computed by callers.
 */
package com.core.sxtx.zsw.bean;

public class ModelWallet {

    /**
     * Amounts are doubles, so adding them can carry binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double accumulatedincome;
    private double currentresidualincome;
    /**
     * Stored apart from currentresidualincome; setting one never changes the other.
     */
    private double currentresidualincome2;
    private double frozenMoney;//冻结金额
    private int id;
    private int userid;//用户id

    public double getCurrentresidualincome2() {
        return currentresidualincome2;
    }

    public void setCurrentresidualincome2(double currentresidualincome2) {
        this.currentresidualincome2 = currentresidualincome2;
    }

    public double getAccumulatedincome() {
        return accumulatedincome;
    }

    public void setAccumulatedincome(double accumulatedincome) {
        this.accumulatedincome = accumulatedincome;
    }

    public double getCurrentresidualincome() {
        return currentresidualincome;
    }

    public void setCurrentresidualincome(double currentresidualincome) {
        this.currentresidualincome = currentresidualincome;
    }

    public double getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(double frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
