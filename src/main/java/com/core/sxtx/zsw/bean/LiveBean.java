/*
 * Describes one live class for list display with read-only fields: identity, type, period counts,
 * appointment count, price, names, cover image, expected start and introduction. Counts default to
 * 0, price to 0.0 and strings to null when absent.
 */
package com.core.sxtx.zsw.bean;

/**
 * A live class in a live list.
 */
public class LiveBean {
    /**
     * The id is a String here, unlike the int ids in most other types of this package, so compare
     * it with equals, not ==.
     */
    private String id;
    private int type;
    private int period;
    private int totalperiod;
    private int appointmentNum;
    private double price;
    private String liveName;
    private String name;
    private String appCoverImg;
    /**
     * The expected start is kept as an unparsed string. Any date handling happens in the caller.
     */
    private String estimateStartDate;
    private String introduction;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getPeriod() {
        return period;
    }

    public int getTotalperiod() {
        return totalperiod;
    }

    public int getAppointmentNum() {
        return appointmentNum;
    }

    public double getPrice() {
        return price;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getName() {
        return name;
    }

    public String getAppCoverImg() {
        return appCoverImg;
    }

    public String getEstimateStartDate() {
        return estimateStartDate;
    }

    public String getIntroduction() {
        return introduction;
    }
}
