/*
 * Holds one list of bookmarks, each with its own id, the chapter it sits in by both id and name, a
 * creation time kept as text and the marked text. Only getters exist, so nothing in the class sets
 * these values once it is filled.
 */
package com.core.sxtx.zsw.book.bean;

import java.util.List;

/**
 * Bookmarks of an e-book.
 */
public class BookMarkBean {
    private List<DataBean> data;

    /**
     * Null until the list is filled, so callers check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int chapterId;
        private String chapterName;
        private String createTime;
        private String signContent;

        public int getId() {
            return id;
        }

        public int getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSignContent() {
            return signContent;
        }
    }
}
