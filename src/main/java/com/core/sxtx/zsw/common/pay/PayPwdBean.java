/*
 * Parcelable holder for a validity flag and a lock count, so the pair can be passed between
 * Android components.
 */
package com.core.sxtx.zsw.common.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PayPwdBean implements Parcelable {

    private boolean valid;
    private int lockNum;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    public PayPwdBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as a byte, 1 for true and 0 for false; the Parcel constructor must
        // read the fields in exactly this order, byte then int.
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lockNum);
    }

    protected PayPwdBean(Parcel in) {
        // Any nonzero byte reads back as true.
        this.valid = in.readByte() != 0;
        this.lockNum = in.readInt();
    }

    public static final Parcelable.Creator<PayPwdBean> CREATOR = new Parcelable.Creator<PayPwdBean>() {
        @Override
        public PayPwdBean createFromParcel(Parcel source) {
            return new PayPwdBean(source);
        }

        @Override
        public PayPwdBean[] newArray(int size) {
            return new PayPwdBean[size];
        }
    };
}
