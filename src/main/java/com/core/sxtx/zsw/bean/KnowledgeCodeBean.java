/*
 * Holds one page of coin records with paging flags. Each KnowledgeCode record implements
 * Parcelable so it can be handed between Android components. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: six ints, then three doubles, then four
 * strings. CREATOR rebuilds a record from a Parcel by calling that constructor. The page wrapper
 * itself is read-only and not Parcelable.
 */
package com.core.sxtx.zsw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of coin (knowledge code) records; a record travels to the invoice screen as a Parcelable.
 */
public class KnowledgeCodeBean {
    private int total;
    /**
     * Both paging flags default to false when absent, so a page without them looks like a middle
     * page.
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    private List<KnowledgeCode> list;

    public int getTotal() {
        return total;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public List<KnowledgeCode> getList() {
        return list;
    }

    /**
     * Only the record type is Parcelable. To pass a whole page, it has to be split into individual
     * records or a list of them.
     */
    public static class KnowledgeCode implements Parcelable {
        private int id;
        private int billing;
        private int type;
        private int innerType;
        private int payType;
        private int sign;
        private double price;
        private double coin;
        private double number;
        private String createDate;
        private String createTime;
        private String payOrderNumber;
        private String url;

        /**
         * Needed because declaring the protected Parcel constructor removes the implicit
         * no-argument one. Without it, code that creates an instance with no arguments cannot
         * construct the type.
         */
        public KnowledgeCode() {
        }

        /**
         * Read order must match writeToParcel field for field. For example, id=7 and billing=2 are
         * written as 7 then 2 and read back into id then billing. Swapping two readInt lines would
         * silently store 2 in id, because a Parcel keeps no field names.
         */
        protected KnowledgeCode(Parcel in) {
            id = in.readInt();
            billing = in.readInt();
            type = in.readInt();
            innerType = in.readInt();
            payType = in.readInt();
            sign = in.readInt();
            price = in.readDouble();
            coin = in.readDouble();
            number = in.readDouble();
            // Parcel.readString returns null when null was written, so a missing date or url
            // survives the round trip as null, not as an empty string.
            createDate = in.readString();
            createTime = in.readString();
            payOrderNumber = in.readString();
            url = in.readString();
        }

        /**
         * Adding a field means adding it here and in the Parcel constructor at the same position.
         * Otherwise every later value is read from the wrong slot.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(billing);
            dest.writeInt(type);
            dest.writeInt(innerType);
            dest.writeInt(payType);
            dest.writeInt(sign);
            dest.writeDouble(price);
            dest.writeDouble(coin);
            dest.writeDouble(number);
            dest.writeString(createDate);
            dest.writeString(createTime);
            dest.writeString(payOrderNumber);
            dest.writeString(url);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field by name to unmarshal the type.
         * Renaming it or making it non-static breaks reading the record from a Parcel.
         */
        public static final Creator<KnowledgeCode> CREATOR = new Creator<KnowledgeCode>() {
            @Override
            public KnowledgeCode createFromParcel(Parcel in) {
                return new KnowledgeCode(in);
            }

            @Override
            public KnowledgeCode[] newArray(int size) {
                return new KnowledgeCode[size];
            }
        };

        public int getId() {
            return id;
        }

        public int getBilling() {
            return billing;
        }

        public int getType() {
            return type;
        }

        public int getInnerType() {
            return innerType;
        }

        public int getPayType() {
            return payType;
        }

        public int getSign() {
            return sign;
        }

        public double getPrice() {
            return price;
        }

        public double getCoin() {
            return coin;
        }

        public double getNumber() {
            return number;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayOrderNumber() {
            return payOrderNumber;
        }

        public String getUrl() {
            return url;
        }
    }
}
