/*
 * Models an invoice as both the form a member fills in and the record returned afterwards. Its
 * postal Address is nested inside it, and the whole object is Serializable so it can be handed on
 * as one value. Setters exist only for the fields a member edits (person or company, type, company
 * name, taxpayer code, remark, address) and for the show flag. Status, money, express and download
 * fields have getters only. Money-like values such as invoicmoney and postprice are kept as
 * strings and are not parsed here.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An invoice request or issued invoice, with its postal address.
 */
public class InvoiceBean implements Serializable {
    /**
     * Fixed at 1L, so serialized copies stay readable after compatible edits to the class.
     * Changing the value makes older serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    /**
     * An int flag that defaults to 0 when not set. Code that builds a request must call
     * setIsperson explicitly if 0 is not the intended kind.
     */
    private int isperson;
    private String type;
    private String companyname;
    private String taxpayercode;
    private String code;
    private String downloadurl;
    private String expressno;
    private String expresstype;
    private String remark;
    /**
     * cancelstate, canreopen and ispayed are kept as raw strings, so callers compare them as text,
     * not as booleans or numbers.
     */
    private String cancelstate;
    private String canreopen;
    private String ispayed;
    private String invoicmoney;
    private String title;
    /**
     * address2 is a plain string held apart from the structured Address object. Both may be
     * present, and nothing here keeps them consistent.
     */
    private String address2;
    /**
     * postprice also exists on Address. The two are separate fields, and this class never copies
     * one into the other.
     */
    private String postprice;
    private Address address;
    /**
     * Declared as List<Object>. For an InvoiceBean to serialize, the list and every element in it
     * must be Serializable, or writing fails with NotSerializableException.
     */
    private List<Object> orderlist;
    /**
     * A plain boolean with both getter and setter, defaulting to false. It is the only field of
     * the class that is not a string, an int id or flag, an Address or a list.
     */
    private boolean show;

    public int getId() {
        return id;
    }

    public int getIsperson() {
        return isperson;
    }

    public void setIsperson(int isperson) {
        this.isperson = isperson;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getTaxpayercode() {
        return taxpayercode;
    }

    public void setTaxpayercode(String taxpayercode) {
        this.taxpayercode = taxpayercode;
    }

    public String getCode() {
        return code;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public String getExpressno() {
        return expressno;
    }

    public String getExpresstype() {
        return expresstype;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCancelstate() {
        return cancelstate;
    }

    public String getCanreopen() {
        return canreopen;
    }

    public String getIspayed() {
        return ispayed;
    }

    public String getInvoicmoney() {
        return invoicmoney;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress2() {
        return address2;
    }

    public String getPostprice() {
        return postprice;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<Object> getOrderlist() {
        return orderlist;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Has its own serialVersionUID and implements Serializable because it is written as part of
     * InvoiceBean. It has getters only, so its values are set when the whole object is built, and
     * setAddress swaps it out entirely rather than editing it.
     */
    public static class Address implements Serializable {
        private static final long serialVersionUID = 1L;
        private int id;
        private String province;
        private String city;
        private String area;
        private String address;
        private String postprice;
        private String name;
        private String phone;

        public int getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getPostprice() {
            return postprice;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
