/*
 * Two getters expose a count and a list of rows for one page. No setters or constructor exist, so
 * the values only arrive through something that writes the private fields directly, such as
 * reflection.
 */
package com.core.sxtx.zsw.study.bean;

import java.util.List;

/**
 * One page of lives the member reserved or bought.
 */
public class StudyZhiBoBean {
    /**
     * total is read apart from list, so nothing here ties it to list.size().
     */
    private int total;
    /**
     * Stays null, not empty, when nothing fills it, since no default is set.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row. status, type, buyStatus, bespeak and buy are plain ints passed on as given, with no
     * meaning checked here.
     */
    public static class ListBean {
        private int lid;
        private int status;
        private int type;
        private int buyStatus;
        private int bespeak;
        private int buy;
        private String name;
        private String authorName;
        /**
         * Kept as text and not parsed here, so its format is whatever the source sends.
         */
        private String estimateStartDate;
        private String horizontalLittleImg;

        public int getLid() {
            return lid;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public int getBespeak() {
            return bespeak;
        }

        public int getBuy() {
            return buy;
        }

        public String getName() {
            return name;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getEstimateStartDate() {
            return estimateStartDate;
        }

        public String getHorizontalLittleImg() {
            return horizontalLittleImg;
        }
    }
}
