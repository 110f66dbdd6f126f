/*
 * Holds a chapter count and a list of chapters, each with a name and an integer free flag. The
 * count is stored apart from the list, so nothing here keeps it equal to the list's size.
 */
package com.core.sxtx.zsw.book.bean;

import java.util.List;

/**
 * The catalog of an e-book.
 */
public class CatalogBean {
    private int catalogueCount;
    private List<CataloguesBean> catalogues;

    public int getCatalogueCount() {
        return catalogueCount;
    }

    public List<CataloguesBean> getCatalogues() {
        return catalogues;
    }

    public static class CataloguesBean {
        private String chapterName;
        private int free;

        public String getChapterName() {
            return chapterName;
        }

        public int getFree() {
            return free;
        }
    }
}
