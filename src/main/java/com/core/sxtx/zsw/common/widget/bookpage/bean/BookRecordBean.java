/*
 * Holds a reading position: a book id plus chapter and page positions as ints. BookRecordHelper
 * stores it as JSON under the book id.
 */
package com.core.sxtx.zsw.common.widget.bookpage.bean;

/**
 * 阅读记录: the chapter and page last read in one book.
 */
public class BookRecordBean {
    private String bookId;
    private int chapter;
    private int pagePos;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
