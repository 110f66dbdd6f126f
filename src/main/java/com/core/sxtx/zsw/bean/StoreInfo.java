package com.core.sxtx.zsw.bean;

/**
 * A group of the cart (videos or e-books) and whether it is checked.
 */
public class StoreInfo {
    private String id;
    private String name;
    private boolean choosed;

    public StoreInfo() {
    }

    public StoreInfo(String id, String name, boolean choosed) {
        this.id = id;
        this.name = name;
        this.choosed = choosed;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
