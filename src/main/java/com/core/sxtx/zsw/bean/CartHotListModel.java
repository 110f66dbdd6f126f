/*
 * Wraps one page of result rows plus a last-page flag. Each row also implements the library's
 * MultiItemEntity, so a multi-item adapter from that library can choose a layout per row from the
 * row's type.
 */
package com.core.sxtx.zsw.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of recommended courses shown under the cart.
 */
public class CartHotListModel {
    private List<ResultBean> result;
    /**
     * Primitive boolean, so it reads false when never set, and it is read through isIsLastPage.
     */
    private boolean isLastPage;

    public List<ResultBean> getResult() {
        return result;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public static class ResultBean implements MultiItemEntity {
        /** The row kind: 1 course, 2 video, 3 e-book. */
        private int type;

        private int id;
        private int memberfree;
        private int teachTime;
        private double price;
        private String classname;
        private String authorname;
        private String titles;
        private String imagefile2;

        /**
         * Returns the type field unchanged, so the adapter receives 1, 2 or 3 as the view type,
         * and an unset type reads 0.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public int getMemberfree() {
            return memberfree;
        }

        public int getTeachTime() {
            return teachTime;
        }

        public double getPrice() {
            return price;
        }

        public String getClassname() {
            return classname;
        }

        public String getAuthorname() {
            return authorname;
        }

        public String getTitles() {
            return titles;
        }

        public String getImagefile2() {
            return imagefile2;
        }
    }
}
