/*
 * Value object for one switchable address. Its fields are set only in the constructor and read
 * through getters, so a changed row needs a new object.
 */
package com.vondear.rxtools.host;

/**
 * 功能描述：一条可切换的地址（host 表的一行）
 */
public class HostEntity {

    private int _id;
    private String address;
    private String name;

    public HostEntity(int _id, String address, String name) {
        this._id = _id;
        this.address = address;
        this.name = name;
    }

    public int get_id() {
        return _id;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
