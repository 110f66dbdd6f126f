/*
 * total counts all watched lives, while list holds only this page's entries. Each entry carries
 * lid and infoId as ints, an int status and type, the name, the author name, the creation date and
 * an image path. There are getters only, so values are filled in by reflective parsing or keep
 * their defaults.
 */
package com.core.sxtx.zsw.study.bean;

import java.util.List;

/**
 * One page of lives the member watched.
 */
public class StudyLiveHisBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int lid;
        private int infoId;
        /**
         * status and type are raw ints; this class gives their values no meaning.
         */
        private int status;
        private int type;
        private String name;
        private String authorName;
        /**
         * Kept as the raw string from the data; no date parsing happens here.
         */
        private String createDate;
        private String horizontalLittleImg;

        public int getLid() {
            return lid;
        }

        public int getInfoId() {
            return infoId;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getHorizontalLittleImg() {
            return horizontalLittleImg;
        }
    }
}
