/*
 * Holds one page of results: its items and a flag saying whether it is the final page. Neither
 * class has setters, so both are filled only by direct field access such as reflection.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * One page of video courses.
 */
public class VideoBean {
    /**
     * Defaults to false, so a page whose flag was never set counts as not the last, and paging
     * code would keep asking for more.
     */
    private boolean isLastPage;
    private List<VideoListBean> result;

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Null when nothing filled it, so a page must be checked before iterating.
     */
    public List<VideoListBean> getResult() {
        return result;
    }

    public static class VideoListBean {
        private int id;
        private int teachtime;
        /**
         * A double, so summing or comparing prices can show binary rounding error.
         */
        private double price;
        private String classname;
        private String authorname;
        private String titles;
        private String imagefile2;

        public int getId() {
            return id;
        }

        public int getTeachtime() {
            return teachtime;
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
