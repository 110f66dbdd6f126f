/*
 * Holds a bound bank card as read-only fields: the record id, the owning user's int id, and bank,
 * card, holder name, personal id and phone as strings.
 */
package com.core.sxtx.zsw.bean;

/**
 * The bank card bound to the member's wallet.
 */
public class ModelBankCardInfo {
    private int id;
    private int userid;
    private String bankinfo;
    private String cardinfo;
    private String cardname;
    /**
     * personid is kept as a String, so leading zeros and any non-digit characters are preserved as
     * given.
     */
    private String personid;
    private String tel;

    public int getId() {
        return id;
    }

    public int getUserid() {
        return userid;
    }

    public String getBankinfo() {
        return bankinfo;
    }

    public String getCardinfo() {
        return cardinfo;
    }

    public String getCardname() {
        return cardname;
    }

    public String getPersonid() {
        return personid;
    }

    public String getTel() {
        return tel;
    }
}
