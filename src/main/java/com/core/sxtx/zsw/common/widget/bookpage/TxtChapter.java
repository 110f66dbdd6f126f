/*
 * Holds one chapter's book id, book code, chapter id, title, bookmark flag and purchase flag as
 * plain fields behind getters and setters, with no logic of its own.
 */
package com.core.sxtx.zsw.common.widget.bookpage;

/**
 * 章节信息, built by NetPageLoader from BookChapterBean.
 */
public class TxtChapter {
    private String bookId;
    private String bookCode;
    private String chapterId;
    private String title;
    private boolean hasBookMark;
    // 1: 本章节未购买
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
     * This getter is named isHasBookMark, but BookChapterBean calls the same getter
     * getHasBookMark, so code copying the flag between the two classes must call each by its own
     * name.
     */
    public boolean isHasBookMark() {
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
