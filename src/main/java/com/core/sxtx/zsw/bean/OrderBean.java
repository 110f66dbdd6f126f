/*
 * Models one order. Only the course list and invoice can be replaced through setters. The id,
 * number, status, price and time have getters alone, so they stay at their defaults unless
 * something fills them by direct field access, such as reflection.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order being confirmed or paid: its courses and invoice.
 */
public class OrderBean implements Serializable {
    /**
     * Fixed serialization version. Changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String ordernumber;
    private String status;
    /**
     * The price is held as text, so any sum or comparison needs parsing first, and a null or
     * non-numeric value must be handled there.
     */
    private String totalprice;
    private String createtime;
    private List<CourseBean> courses;
    private InvoiceBean invoice;

    public int getId() {
        return id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<CourseBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseBean> courses) {
        this.courses = courses;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }
}
