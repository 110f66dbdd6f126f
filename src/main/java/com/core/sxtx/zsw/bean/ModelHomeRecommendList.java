/*
 * Holds three pages for the home and search feed: courses, lives and e-books, each as a PageBean
 * with a total and a list of CommonInfoModel rows. CommonInfoModel is one shared row shape for
 * every kind. Fields that do not apply to a kind are left at 0, 0.0 or null. It implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type adapter picks each row's
 * layout from getItemType.
 */
package com.core.sxtx.zsw.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The home and search feed: pages of courses, lives and e-books.
 */
public class ModelHomeRecommendList {
    /**
     * The three pages share the PageBean type. A caller that merges them into one feed relies on
     * each row's type, not on which page it came from, to choose its layout.
     */
    private PageBean classLibrariesByPage;
    private PageBean liveFormalListByPage;
    private PageBean bookListByPage;

    public PageBean getClassLibrariesByPage() {
        return classLibrariesByPage;
    }

    public PageBean getLiveFormalListByPage() {
        return liveFormalListByPage;
    }

    public PageBean getBookListByPage() {
        return bookListByPage;
    }

    /**
     * total counts all matching items, while list holds only the current page, so list size can be
     * smaller than total.
     */
    public static class PageBean {
        private int total;
        private List<CommonInfoModel> list;

        public int getTotal() {
            return total;
        }

        public List<CommonInfoModel> getList() {
            return list;
        }
    }

    /**
     * The row fields cover all kinds at once. For example, bookCode and bookName are relevant only
     * for e-books and liveTime only for lives, so other kinds leave them null.
     */
    public static class CommonInfoModel implements MultiItemEntity {

        /** The feed row kind: 0 course, 1 live, 2 e-book, 3 video. */
        @Override
        public int getItemType() {
            return type;
        }

        private int id;
        /**
         * Also returned by getItemType. A value outside the codes a multi-type adapter has
         * registered leaves it with no layout for that row.
         */
        private int type;
        private int memberfree;
        private int status;
        private int liveType;
        private int teachtime;
        private int appointmentNumber;
        private int nationNum;
        /**
         * The only snake_case field of the row. Its getter keeps the underscore as getTotal_coin.
         */
        private double total_coin;
        private double price;
        private String name;
        private String author;
        private String authorName;
        private String title;
        private String image;
        private String imageFile;
        private String liveTime;
        private String introduce;
        private String bookCode;
        private String bookName;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getMemberfree() {
            return memberfree;
        }

        public int getStatus() {
            return status;
        }

        public int getLiveType() {
            return liveType;
        }

        public int getTeachtime() {
            return teachtime;
        }

        public int getAppointmentNumber() {
            return appointmentNumber;
        }

        public int getNationNum() {
            return nationNum;
        }

        public double getTotal_coin() {
            return total_coin;
        }

        public double getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getImageFile() {
            return imageFile;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getBookCode() {
            return bookCode;
        }

        public String getBookName() {
            return bookName;
        }
    }
}
