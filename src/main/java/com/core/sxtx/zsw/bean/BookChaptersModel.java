/*
 * Carries a book code, an id and a list of chapter entries. There are no setters and no
 * constructor that takes values, so the private fields are filled only by code that writes them
 * directly, and getCatalogues returns the stored list itself.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * An e-book's chapter list as the reader loads it.
 */
public class BookChaptersModel {
    private String bookCode;
    private int id;
    private List<CataloguesBean> catalogues;

    public String getBookCode() {
        return bookCode;
    }

    public int getId() {
        return id;
    }

    public List<CataloguesBean> getCatalogues() {
        return catalogues;
    }

    /**
     * Each entry's free is an int and hasBookMark a boolean, both read through getters only.
     */
    public static class CataloguesBean {
        private String chapterId;
        private String chapterName;
        private int free;
        private boolean hasBookMark;

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getFree() {
            return free;
        }

        public boolean isHasBookMark() {
            return hasBookMark;
        }
    }
}
