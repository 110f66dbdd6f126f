/*
 * Carries the fields of one recommended live item: an id, a name, an image string, a countdown,
 * coin and price totals, estimated start and review date strings, an appointment count and a
 * status code. Every member is a plain getter or setter, so no field is derived from another;
 * unset numbers stay at zero and unset strings stay null.
 */
package com.core.sxtx.zsw.bean;

public class ModelLiveRecommend {

   private int countDown;
   private double totalCoin;
   /**
    * estimateStartDate and reviewDate are held as raw strings and never parsed here, so their
    * format is whatever the setter was given.
    */
   private String estimateStartDate;
   private int id;
   private String name;
   private String horizontalLittleImg;
   private double totalPrice;

    private String reviewDate;
    private int appointmentNumber;
    /**
     * A plain int with no range check; this class fixes no meaning for any particular value.
     */
    private int status;

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public double getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(double totalCoin) {
        this.totalCoin = totalCoin;
    }

    public String getEstimateStartDate() {
        return estimateStartDate;
    }

    public void setEstimateStartDate(String estimateStartDate) {
        this.estimateStartDate = estimateStartDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHorizontalLittleImg() {
        return horizontalLittleImg;
    }

    public void setHorizontalLittleImg(String horizontalLittleImg) {
        this.horizontalLittleImg = horizontalLittleImg;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public int getAppointmentNumber() {
        return appointmentNumber;
    }

    public void setAppointmentNumber(int appointmentNumber) {
        this.appointmentNumber = appointmentNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
