/*
 * Holds one live session's details and lets them travel between Android components as a Parcel.
 * LiveDetails wraps a single LiveBean, a list of further LiveBean entries, a LiveTeacherBean and a
 * LiveUrlBean. Its writeToParcel hands each nested object to that object's own writeToParcel, and
 * the protected Parcel constructor reads everything back through the matching CREATOR objects.
 * Writer and reader share nothing but the Parcel, so the only contract between them is that each
 * reader consumes values in exactly the order and types its writer produced them. Getters and
 * setters store and return fields without any checks.
 */
package com.core.sxtx.zsw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LiveDetails implements Parcelable {

    private int seconds;
    private int self;
    private int freeTime;
    private int lookTime;
    /**
     * attention and perMCoin are not written to the parcel, so an instance rebuilt through CREATOR
     * holds 0 and 0.0 for them whatever the sender had.
     */
    private int attention;
    private boolean canComplain;
    private boolean hasAppointMent;
    private boolean hasBuy;
    private LiveBean live;
    private LiveTeacherBean author;
    private double perMCoin;
    private LiveUrlBean playUrls;
    /**
     * Extra LiveBean entries, parcelled as a typed list; the live field above is a separate,
     * single LiveBean.
     */
    private ArrayList<LiveBean> infos;

    public double getPerMCoin() {
        return perMCoin;
    }

    public void setPerMCoin(double perMCoin) {
        this.perMCoin = perMCoin;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getLookTime() {
        return lookTime;
    }

    public void setLookTime(int lookTime) {
        this.lookTime = lookTime;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public boolean isCanComplain() {
        return canComplain;
    }

    public void setCanComplain(boolean canComplain) {
        this.canComplain = canComplain;
    }

    public boolean isHasAppointMent() {
        return hasAppointMent;
    }

    public void setHasAppointMent(boolean hasAppointMent) {
        this.hasAppointMent = hasAppointMent;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getSelf() {
        return self;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public LiveTeacherBean getAuthor() {
        return author;
    }

    public void setAuthor(LiveTeacherBean author) {
        this.author = author;
    }

    public LiveUrlBean getPlayUrls() {
        return playUrls;
    }

    public void setPlayUrls(LiveUrlBean playUrls) {
        this.playUrls = playUrls;
    }

    public ArrayList<LiveBean> getInfos() {
        return infos;
    }

    public void setInfos(ArrayList<LiveBean> infos) {
        this.infos = infos;
    }

    /**
     * The no-arg constructor leaves every number at 0, every flag false and every reference null;
     * the Parcel constructor below is the only other way to build one.
     */
    public LiveDetails() {
    }

    /**
     * Session record nested in LiveDetails, used both for the live field and for each infos entry;
     * it parcels itself field by field and holds no nested objects.
     */
    public static class LiveBean implements Parcelable {
        /**
         * campaignVideo is not part of LiveBean's parcel, so it comes back null after a round trip
         * through CREATOR.
         */
        private String campaignVideo;
        private int id;
        private int lid;
        private int issue;
        private String estimateStartDate;
        private int duration;
        private String startDate;
        private String endDate;
        private int infoStatus;
        private int uid;
        private String name;
        private String authorName;
        private String introduction;
        private String description;
        private String horizontalLittleImg;
        private int type;
        private double totalPrice;
        private int reviewStatus;
        private int grounding;
        private int lookNumber;
        private int appointmentNumber;
        private int buyNumber;
        private int status;
        private int period;
        private int totalPeriod;
        private double totalCoin;
        private String infoName;

        public String getCampaignVideo() {
            return campaignVideo;
        }

        public void setCampaignVideo(String campaignVideo) {
            this.campaignVideo = campaignVideo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLid() {
            return lid;
        }

        public void setLid(int lid) {
            this.lid = lid;
        }

        public int getIssue() {
            return issue;
        }

        public void setIssue(int issue) {
            this.issue = issue;
        }

        public String getEstimateStartDate() {
            return estimateStartDate;
        }

        public void setEstimateStartDate(String estimateStartDate) {
            this.estimateStartDate = estimateStartDate;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getInfoStatus() {
            return infoStatus;
        }

        public void setInfoStatus(int infoStatus) {
            this.infoStatus = infoStatus;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getHorizontalLittleImg() {
            return horizontalLittleImg;
        }

        public void setHorizontalLittleImg(String horizontalLittleImg) {
            this.horizontalLittleImg = horizontalLittleImg;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public int getGrounding() {
            return grounding;
        }

        public void setGrounding(int grounding) {
            this.grounding = grounding;
        }

        public int getLookNumber() {
            return lookNumber;
        }

        public void setLookNumber(int lookNumber) {
            this.lookNumber = lookNumber;
        }

        public int getAppointmentNumber() {
            return appointmentNumber;
        }

        public void setAppointmentNumber(int appointmentNumber) {
            this.appointmentNumber = appointmentNumber;
        }

        public int getBuyNumber() {
            return buyNumber;
        }

        public void setBuyNumber(int buyNumber) {
            this.buyNumber = buyNumber;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getTotalPeriod() {
            return totalPeriod;
        }

        public void setTotalPeriod(int totalPeriod) {
            this.totalPeriod = totalPeriod;
        }

        public double getTotalCoin() {
            return totalCoin;
        }

        public void setTotalCoin(double totalCoin) {
            this.totalCoin = totalCoin;
        }

        public String getInfoName() {
            return infoName;
        }

        public void setInfoName(String infoName) {
            this.infoName = infoName;
        }

        public LiveBean() {
        }

        /**
         * Returning 0 reports that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 26 values in a fixed order that the Parcel constructor must read back
         * identically; adding, removing or reordering a line here without the same change there
         * shifts every later read onto the wrong bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.lid);
            dest.writeInt(this.issue);
            dest.writeString(this.estimateStartDate);
            dest.writeInt(this.duration);
            dest.writeString(this.startDate);
            dest.writeString(this.endDate);
            dest.writeInt(this.infoStatus);
            dest.writeInt(this.uid);
            dest.writeString(this.name);
            dest.writeString(this.authorName);
            dest.writeString(this.introduction);
            dest.writeString(this.description);
            dest.writeString(this.horizontalLittleImg);
            dest.writeInt(this.type);
            // totalPrice and totalCoin are written back to back, unlike their declaration order;
            // what matters is that the constructor reads them in this same order.
            dest.writeDouble(this.totalPrice);
            dest.writeDouble(this.totalCoin);
            dest.writeInt(this.reviewStatus);
            dest.writeInt(this.grounding);
            dest.writeInt(this.lookNumber);
            dest.writeInt(this.appointmentNumber);
            dest.writeInt(this.buyNumber);
            dest.writeInt(this.status);
            dest.writeInt(this.period);
            dest.writeInt(this.totalPeriod);
            dest.writeString(this.infoName);
        }

        /**
         * Mirrors writeToParcel read for read: ints with readInt, strings with readString and the
         * two doubles with readDouble, so any mismatch shifts every later field onto values meant
         * for another.
         */
        protected LiveBean(Parcel in) {
            this.id = in.readInt();
            this.lid = in.readInt();
            this.issue = in.readInt();
            this.estimateStartDate = in.readString();
            this.duration = in.readInt();
            this.startDate = in.readString();
            this.endDate = in.readString();
            this.infoStatus = in.readInt();
            this.uid = in.readInt();
            this.name = in.readString();
            this.authorName = in.readString();
            this.introduction = in.readString();
            this.description = in.readString();
            this.horizontalLittleImg = in.readString();
            this.type = in.readInt();
            this.totalPrice = in.readDouble();
            this.totalCoin = in.readDouble();
            this.reviewStatus = in.readInt();
            this.grounding = in.readInt();
            this.lookNumber = in.readInt();
            this.appointmentNumber = in.readInt();
            this.buyNumber = in.readInt();
            this.status = in.readInt();
            this.period = in.readInt();
            this.totalPeriod = in.readInt();
            this.infoName = in.readString();
        }

        /**
         * Android's Parcelable lookup uses this static CREATOR; createFromParcel delegates to the
         * protected constructor and newArray returns an array of nulls of the requested size.
         */
        public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
            @Override
            public LiveBean createFromParcel(Parcel source) {
                return new LiveBean(source);
            }

            @Override
            public LiveBean[] newArray(int size) {
                return new LiveBean[size];
            }
        };
    }

    /**
     * Returns 0: neither this object nor its nested beans flag any file descriptor in their
     * contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 11 values: seconds, three flag bytes, three ints, three nested Parcelables and the
     * infos list; the Parcel constructor must read them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.seconds);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the constructor turns
        // any non-zero byte back into true.
        dest.writeByte(this.canComplain ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasAppointMent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasBuy ? (byte) 1 : (byte) 0);
        dest.writeInt(this.self);
        dest.writeInt(this.freeTime);
        dest.writeInt(this.lookTime);
        // writeParcelable records each nested object's class along with its contents and passes
        // the caller's flags on, so readParcelable can rebuild the right type.
        dest.writeParcelable(this.live, flags);
        dest.writeParcelable(this.author, flags);
        dest.writeParcelable(this.playUrls, flags);
        // writeTypedList writes the list size and then each LiveBean through
        // LiveBean.writeToParcel without class names, which is why the reader must supply
        // LiveBean.CREATOR.
        dest.writeTypedList(this.infos);
    }

    /**
     * Restores the fields in writeToParcel's order; attention and perMCoin are not read and stay
     * at their defaults.
     */
    protected LiveDetails(Parcel in) {
        this.seconds = in.readInt();
        this.canComplain = in.readByte() != 0;
        this.hasAppointMent = in.readByte() != 0;
        this.hasBuy = in.readByte() != 0;
        this.self = in.readInt();
        this.freeTime = in.readInt();
        this.lookTime = in.readInt();
        // Each nested object needs a class loader that can find its class, so the loader of the
        // expected type is passed.
        this.live = in.readParcelable(LiveBean.class.getClassLoader());
        this.author = in.readParcelable(LiveTeacherBean.class.getClassLoader());
        this.playUrls = in.readParcelable(LiveUrlBean.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList by calling LiveBean.CREATOR once for each
        // written element.
        this.infos = in.createTypedArrayList(LiveBean.CREATOR);
    }

    /**
     * Static CREATOR through which Android rebuilds a LiveDetails from a Parcel; it simply calls
     * the protected constructor.
     */
    public static final Creator<LiveDetails> CREATOR = new Creator<LiveDetails>() {
        @Override
        public LiveDetails createFromParcel(Parcel source) {
            return new LiveDetails(source);
        }

        @Override
        public LiveDetails[] newArray(int size) {
            return new LiveDetails[size];
        }
    };
}
