/*
 * Holds a teacher record and lets it cross component boundaries as a Parcel, as LiveDetails does
 * with its author field. writeToParcel and the protected Parcel constructor handle the same seven
 * fields in the same order. CREATOR connects that constructor to Android's unparcelling.
 */
package com.core.sxtx.zsw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveTeacherBean implements Parcelable {

    private int stunum;
    private String authorname;
    private String photopath2;
    private String titles;
    private String wordintroduce;
    private int follownumber;
    private int id;

    public int getStunum() {
        return stunum;
    }

    public void setStunum(int stunum) {
        this.stunum = stunum;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getPhotopath2() {
        return photopath2;
    }

    public void setPhotopath2(String photopath2) {
        this.photopath2 = photopath2;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getWordintroduce() {
        return wordintroduce;
    }

    public void setWordintroduce(String wordintroduce) {
        this.wordintroduce = wordintroduce;
    }

    public int getFollownumber() {
        return follownumber;
    }

    public void setFollownumber(int follownumber) {
        this.follownumber = follownumber;
    }

    /**
     * The no-arg constructor leaves the ints at 0 and the strings null.
     */
    public LiveTeacherBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout: one int, four strings, then two ints. A new field must go
     * in at the same position in both this method and the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.stunum);
        dest.writeString(this.authorname);
        dest.writeString(this.photopath2);
        dest.writeString(this.titles);
        dest.writeString(this.wordintroduce);
        dest.writeInt(this.follownumber);
        dest.writeInt(this.id);
    }

    /**
     * Reads back in writeToParcel's order; swapping, for example, titles and wordintroduce here
     * would exchange their contents after a round trip with no error, since both are strings.
     */
    protected LiveTeacherBean(Parcel in) {
        this.stunum = in.readInt();
        this.authorname = in.readString();
        this.photopath2 = in.readString();
        this.titles = in.readString();
        this.wordintroduce = in.readString();
        this.follownumber = in.readInt();
        this.id = in.readInt();
    }

    /**
     * Used when LiveDetails's constructor calls readParcelable for its author; newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<LiveTeacherBean> CREATOR = new Creator<LiveTeacherBean>() {
        @Override
        public LiveTeacherBean createFromParcel(Parcel source) {
            return new LiveTeacherBean(source);
        }

        @Override
        public LiveTeacherBean[] newArray(int size) {
            return new LiveTeacherBean[size];
        }
    };
}
