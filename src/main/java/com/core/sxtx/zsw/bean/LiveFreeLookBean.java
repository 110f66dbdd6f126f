package com.core.sxtx.zsw.bean;

/**
 * Free watching time of a live (lid) not yet reported to the server (table LIVE_FREE_LOOK_BEAN).
 */
public class LiveFreeLookBean {
    private long id;
    private int lid;
    /** Seconds watched. */
    private long lookTm;

    public LiveFreeLookBean() {
    }

    public LiveFreeLookBean(long id, int lid, long lookTm) {
        this.id = id;
        this.lid = lid;
        this.lookTm = lookTm;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public long getLookTm() {
        return lookTm;
    }

    public void setLookTm(long lookTm) {
        this.lookTm = lookTm;
    }
}
