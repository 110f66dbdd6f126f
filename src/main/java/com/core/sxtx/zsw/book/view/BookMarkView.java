/*
 * Callbacks for a list result passed as a raw string and for a finished deletion.
 */
package com.core.sxtx.zsw.book.view;

public interface BookMarkView {
    void getlistsuccess(String result);
    void deletebookmark();
}
