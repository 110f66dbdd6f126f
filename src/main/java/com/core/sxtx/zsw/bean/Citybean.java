package com.core.sxtx.zsw.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One region of the address tree (country, province, city, district) read from the "city" asset.
 */
public class Citybean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String adcode;
    private ArrayList<Citybean> districts;

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public ArrayList<Citybean> getDistricts() {
        return districts;
    }
}
