/*
 * Represents an opened book as a serializable bean: its id, a local-or-network flag and its
 * chapter list. The list is stored and returned by reference, not copied.
 */
package com.core.sxtx.zsw.common.widget.bookpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 打开的书: its id (the book code here) and its chapters.
 */
public class CollBookBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String _id;
    private boolean isLocal;
    /**
     * Stays null until setBookChapters is called, so readers of a fresh instance must check for
     * null.
     */
    private List<BookChapterBean> bookChapters;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public boolean getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }
}
