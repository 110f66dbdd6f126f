/*
 * Holds one banner entry (id, picture address, type, value, link, jump mode and jump position) as
 * a plain mutable object that Android can pass between components through a Parcel. writeToParcel
 * writes the seven fields in a fixed order, and the protected Parcel constructor reads them back
 * in that same order. CREATOR calls that constructor when the platform rebuilds the object. The
 * order of fields is the only contract between the writing side and the reading side.
 */
package com.core.sxtx.zsw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerBean implements Parcelable {
    private int id;
    private String picurl;
    private String btype;
    private String value;
    private String link;
    private int jumpMode;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getBtype() {
        return btype;
    }

    public void setBtype(String btype) {
        this.btype = btype;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getJumpMode() {
        return jumpMode;
    }

    public void setJumpMode(int jumpMode) {
        this.jumpMode = jumpMode;
    }

    public int getJumpPos() {
        return jumpPos;
    }

    public void setJumpPos(int jumpPos) {
        this.jumpPos = jumpPos;
    }

    /**
     * Declared after its accessors, but it is an ordinary instance field, and it is written and
     * read last in the Parcel sequence.
     */
    private int jumpPos;

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the reads in BannerBean(Parcel): id, picurl, btype, value, link,
        // jumpMode, jumpPos. A new field has to go at the same position on both sides, or every
        // later value is read from the wrong slot.
        dest.writeInt(this.id);
        dest.writeString(this.picurl);
        dest.writeString(this.btype);
        dest.writeString(this.value);
        dest.writeString(this.link);
        dest.writeInt(this.jumpMode);
        dest.writeInt(this.jumpPos);
    }

    /**
     * Leaves the ints at 0 and the strings at null, for code that fills the object through
     * setters.
     */
    public BannerBean() {
    }

    protected BannerBean(Parcel in) {
        this.id = in.readInt();
        this.picurl = in.readString();
        this.btype = in.readString();
        this.value = in.readString();
        this.link = in.readString();
        this.jumpMode = in.readInt();
        this.jumpPos = in.readInt();
    }

    /**
     * The Parcelable contract requires this static CREATOR; newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<BannerBean> CREATOR = new Parcelable.Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel source) {
            return new BannerBean(source);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };
}
