/*
 * Holds the outcome of a membership renewal: whether it succeeded, the new expiry time, the
 * payment time, the tier name and the amount deducted. These are exposed through plain getters and
 * setters with no checks.
 */
package com.core.sxtx.zsw.vipcenter.bean;

public class VipResultBean {

    private boolean isRecharge; //续费是否成功
    private String memberDateTime;  //到期时间
    private String payTime; //成交时间
    private String vipName; //会员名称
    private int coin;  //扣除额度


    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Returns isRecharge; the getter keeps the field's is prefix after its own.
     */
    public boolean isIsRecharge() {
        return isRecharge;
    }

    public void setIsRecharge(boolean isRecharge) {
        this.isRecharge = isRecharge;
    }

    public String getMemberDateTime() {
        return memberDateTime;
    }

    public void setMemberDateTime(String memberDateTime) {
        this.memberDateTime = memberDateTime;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
