/*
 * Holds five string values and carries them through a Parcel as LiveDetails's playUrls. The parcel
 * order is LLD, ORIGINAL, LHD, LUD, LSD, which differs from the field declaration order. The
 * protected constructor reads in that same parcel order.
 */
package com.core.sxtx.zsw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveUrlBean implements Parcelable {

    private String LSD;
    private String LHD;
    private String LUD;
    private String ORIGINAL;
    private String LLD;

    public String getLLD() {
        return LLD;
    }

    public void setLLD(String LLD) {
        this.LLD = LLD;
    }

    public String getORIGINAL() {
        return ORIGINAL;
    }

    public void setORIGINAL(String ORIGINAL) {
        this.ORIGINAL = ORIGINAL;
    }

    public String getLHD() {
        return LHD;
    }

    public void setLHD(String LHD) {
        this.LHD = LHD;
    }

    public String getLUD() {
        return LUD;
    }

    public void setLUD(String LUD) {
        this.LUD = LUD;
    }

    public String getLSD() {
        return LSD;
    }

    public void setLSD(String LSD) {
        this.LSD = LSD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All five values are written with writeString, so a null value comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LLD);
        dest.writeString(this.ORIGINAL);
        dest.writeString(this.LHD);
        dest.writeString(this.LUD);
        dest.writeString(this.LSD);
    }

    public LiveUrlBean() {
    }

    /**
     * Must keep writeToParcel's order: all five values are strings, so a swap would exchange them
     * without any error.
     */
    protected LiveUrlBean(Parcel in) {
        this.LLD = in.readString();
        this.ORIGINAL = in.readString();
        this.LHD = in.readString();
        this.LUD = in.readString();
        this.LSD = in.readString();
    }

    public static final Creator<LiveUrlBean> CREATOR = new Creator<LiveUrlBean>() {
        @Override
        public LiveUrlBean createFromParcel(Parcel source) {
            return new LiveUrlBean(source);
        }

        @Override
        public LiveUrlBean[] newArray(int size) {
            return new LiveUrlBean[size];
        }
    };
}
