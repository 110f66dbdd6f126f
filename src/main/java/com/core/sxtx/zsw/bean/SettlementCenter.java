/*
 * Holds a settlement summary: an overall double totalPrice, an int totalZsk and a list of DataBean
 * line items, each with its own price, zsk, id and display fields. The totals are stored as given;
 * nothing here sums them from the items, so keeping them consistent falls to whoever fills the
 * object.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

public class SettlementCenter {

  private double totalPrice;
  private int totalZsk;
  private List<DataBean> data;

  public double getTotalPrice() {
    return totalPrice;
  }

  public void setTotalPrice(double totalPrice) {
    this.totalPrice = totalPrice;
  }

  public int getTotalZsk() {
    return totalZsk;
  }

  public void setTotalZsk(int totalZsk) {
    this.totalZsk = totalZsk;
  }

  /**
   * Returns the stored list itself, which is null until setData runs; changes made through it
   * affect this object.
   */
  public List<DataBean> getData() {
    return data;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  public static class DataBean {

    private double zsk;
    private int memberfree;
    private String classname;
    private String imagefile2;
    private double price;
    private int id;

    public double getZsk() {
      return zsk;
    }

    public void setZsk(double zsk) {
      this.zsk = zsk;
    }

    public int getMemberfree() {
      return memberfree;
    }

    public void setMemberfree(int memberfree) {
      this.memberfree = memberfree;
    }

    public String getClassname() {
      return classname;
    }

    public void setClassname(String classname) {
      this.classname = classname;
    }

    public String getImagefile2() {
      return imagefile2;
    }

    public void setImagefile2(String imagefile2) {
      this.imagefile2 = imagefile2;
    }

    public double getPrice() {
      return price;
    }

    public void setPrice(double price) {
      this.price = price;
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }
  }
}
