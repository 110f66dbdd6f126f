/*
 * Bundles a book's BookInfo with three int fields for buying, collecting and the notation author
 * count. The whole graph is Serializable, so it can be written with Java serialization in one
 * piece. There are no setters, so values arrive only through direct field writes.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;

/**
 * An e-book's details, with whether the member bought or collected it.
 */
public class EBookDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * BookInfo also implements Serializable, which this field needs. Without it, serializing a
     * detail whose ebookInfo is non-null would throw NotSerializableException.
     */
    private BookInfo ebookInfo;
    /**
     * buyOrNot and collectStatus are int codes, not booleans, and read 0 when never set.
     */
    private int buyOrNot;
    private int collectStatus;
    private int notationAuthorNum;

    public BookInfo getEbookInfo() {
        return ebookInfo;
    }

    public int getBuyOrNot() {
        return buyOrNot;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public int getNotationAuthorNum() {
        return notationAuthorNum;
    }

    public static class BookInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private int id;
        private int freeMember;
        private int offStatus;
        private int chapter;
        /**
         * Price is a double, while freeMember, offStatus and chapter are ints.
         */
        private double price;
        private String bookCode;
        private String bookName;
        private String authorName;
        private String authorIntroduc;
        private String bqName;
        private String zyName;
        private String classIntroduce;
        private String cparty;
        private String imageFile;
        private String phouse;
        private String pTime;

        public int getId() {
            return id;
        }

        public int getFreeMember() {
            return freeMember;
        }

        public int getOffStatus() {
            return offStatus;
        }

        public int getChapter() {
            return chapter;
        }

        public double getPrice() {
            return price;
        }

        public String getBookCode() {
            return bookCode;
        }

        public String getBookName() {
            return bookName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorIntroduc() {
            return authorIntroduc;
        }

        public String getBqName() {
            return bqName;
        }

        public String getZyName() {
            return zyName;
        }

        public String getClassIntroduce() {
            return classIntroduce;
        }

        public String getCparty() {
            return cparty;
        }

        public String getImageFile() {
            return imageFile;
        }

        public String getPhouse() {
            return phouse;
        }

        /**
         * Named getpTime, with a lowercase p, following the field pTime.
         */
        public String getpTime() {
            return pTime;
        }
    }
}
