/*
 * Callbacks for a list result arriving as a raw string and for a completed note deletion.
 */
package com.core.sxtx.zsw.book.view;

public interface BookNoteView {
    void getlistsucccess(String result);
    void deletenote();
}
