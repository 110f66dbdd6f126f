/*
 * Items use public fields rather than getters, so callers read, and may overwrite, their values
 * directly. The outer total defaults to 0 and list to null when they are absent from the parsed
 * data.
 */
package com.core.sxtx.zsw.study.bean;

import java.util.List;

/**
 * One page of the member's e-books (collected, read or VIP).
 */
public class EbookBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public int bookId;
        public int notationAuthorCount;
        public int readingNum;
        public String bookCode;
        public String bookName;
        public String authorName;
        public String classIntroduce;
        public String imageFile;
    }
}
