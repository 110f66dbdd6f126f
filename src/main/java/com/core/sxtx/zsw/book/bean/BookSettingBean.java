/*
 * Plain data holder for one user's reading settings for one book, such as page, background,
 * bookmark, notation display and word size, with no behaviour of its own.
 */
package com.core.sxtx.zsw.book.bean;

public class BookSettingBean
{
    public String bookCode;
    public int userId;
    public int page;
    public String backgroud;
    public String bookmark;
    public int showNotation;
    public Object wordType;
    public int notationType;
    public int notationId;
    public int wordSize;
    public int wordSpace;
    public int id;
}
