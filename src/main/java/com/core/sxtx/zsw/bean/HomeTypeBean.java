/*
 * Entity for HomeTypeBeanDao with a boxed Long id and three Strings. The type field holds the
 * category's type id as a String, so comparisons need equals rather than ==, and the id stays null
 * until an insert writes the row id back.
 */
package com.core.sxtx.zsw.bean;

/**
 * A course category: type id, name and picture. Rows of table HOME_TYPE_BEAN keep the user's
 * own category order.
 */
public class HomeTypeBean {
    private Long id;
    private String type;
    private String typename;
    private String picurl;

    public HomeTypeBean() {
    }

    /**
     * The argument order (id, type, typename, picurl) matches the column order that readEntity
     * reads.
     */
    public HomeTypeBean(Long id, String type, String typename, String picurl) {
        this.id = id;
        this.type = type;
        this.typename = typename;
        this.picurl = picurl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
