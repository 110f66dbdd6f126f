/*
 * Callbacks that pass a fetched list as a raw string and signal a completed purchase.
 */
package com.core.sxtx.zsw.book.view;

public interface BookAnnatationView {
    void getlistsuccess(String result);
    void buysuccess();
}
