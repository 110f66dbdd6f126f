/*
 * Holds the member's address list and the Address record, which implements Parcelable so it can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, because a Parcel is read back in sequence with no field names.
 */
package com.core.sxtx.zsw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The member's postal addresses; an Address travels to the edit screen as a Parcelable.
 */
public class AddressBean {
    /**
     * Null until filled; getMemberAddress returns this list itself.
     */
    private List<Address> memberAddress;

    public List<Address> getMemberAddress() {
        return memberAddress;
    }

    public static class Address implements Parcelable {
        private int id;
        private String name;
        private String tel;
        private String province;
        private String city;
        private String area;
        private String address;
        private String provinceCode;
        private String cityCode;
        private String areaCode;
        /**
         * Kept as an int and carried in the parcel with writeInt and readInt.
         */
        private int isdefault;

        public Address() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: id, then the nine strings from name to
         * areaCode, then isdefault; a new field must go at the same spot in both.
         */
        protected Address(Parcel in) {
            id = in.readInt();
            name = in.readString();
            tel = in.readString();
            province = in.readString();
            city = in.readString();
            area = in.readString();
            address = in.readString();
            provinceCode = in.readString();
            cityCode = in.readString();
            areaCode = in.readString();
            isdefault = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(tel);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(area);
            dest.writeString(address);
            dest.writeString(provinceCode);
            dest.writeString(cityCode);
            dest.writeString(areaCode);
            dest.writeInt(isdefault);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Android finds this static CREATOR by name to rebuild an Address from a Parcel, and uses
         * newArray for typed arrays.
         */
        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address(in);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public int getIsdefault() {
            return isdefault;
        }
    }
}
