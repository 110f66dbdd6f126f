/*
 * Models one cart item whose data fields are read-only. The choosed flag is its only mutable state
 * and is toggled through its setter to mark the item selected.
 */
package com.core.sxtx.zsw.bean;

/**
 * An item of the shopping cart.
 */
public class ShopListModel {
    private int id;
    private int type;
    private int isoff;
    /**
     * The cart id is a String while id is an int, so the two are separate identifiers and cannot
     * be swapped for one another.
     */
    private String cartId;
    private double price;
    private String classname;
    private String headimage;
    /**
     * Defaults to false, so a newly created item starts unselected until setChoosed(true) is
     * called.
     */
    private boolean choosed;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getIsoff() {
        return isoff;
    }

    public String getCartId() {
        return cartId;
    }

    public double getPrice() {
        return price;
    }

    public String getClassname() {
        return classname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
