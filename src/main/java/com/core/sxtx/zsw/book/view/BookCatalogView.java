/*
 * One callback that passes the view a chapter result as an unparsed string.
 */
package com.core.sxtx.zsw.book.view;

public interface BookCatalogView {
    void bookChapters(String result);
}
