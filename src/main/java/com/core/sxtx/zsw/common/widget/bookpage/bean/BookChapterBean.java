/*
 * Describes one catalogue chapter with the same six fields as TxtChapter. It implements
 * Serializable, so a chapter or a list of them can be written as a Java object stream; every field
 * is a String, boolean or int, and those serialize directly.
 */
package com.core.sxtx.zsw.common.widget.bookpage.bean;

import java.io.Serializable;

/**
 * 目录中的一章, as ReadBookActivity fills it from the catalogue.
 */
public class BookChapterBean implements Serializable {
    /**
     * Declared explicitly so the stream version stays fixed instead of being computed from the
     * class shape, which would shift on any change to the class.
     */
    private static final long serialVersionUID = 1L;

    private String bookId;
    private String bookCode;
    private String chapterId;
    private String title;
    private boolean hasBookMark;
    private int free;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookCode() {
        return bookCode;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Named getHasBookMark, while TxtChapter calls the same getter isHasBookMark.
     */
    public boolean getHasBookMark() {
        return hasBookMark;
    }

    public void setHasBookMark(boolean hasBookMark) {
        this.hasBookMark = hasBookMark;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }
}
