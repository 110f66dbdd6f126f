/*
 * Holds one stored book as seven String fields, with a no-argument constructor, an all-fields
 * constructor and a getter and setter for each. It has no id field, and DaoSession gives its DAO
 * no identity scope, so every load returns a new object.
 */
package com.core.sxtx.zsw.bean;

/**
 * A book row of table BOOK (unique by title, author and web_type).
 */
public class Book {
    private String title;
    private String author;
    private String indexs;
    private String pic;
    private String descript;
    private String last_chapter;
    private String web_type;

    /**
     * Leaves all seven fields null, so values then come only through the setters.
     */
    public Book() {
    }

    /**
     * Every parameter is a String, so a swapped pair such as title and author still compiles.
     * Callers must keep the declared order: title, author, indexs, pic, descript, last_chapter,
     * web_type.
     */
    public Book(String title, String author, String indexs, String pic, String descript, String last_chapter, String web_type) {
        this.title = title;
        this.author = author;
        this.indexs = indexs;
        this.pic = pic;
        this.descript = descript;
        this.last_chapter = last_chapter;
        this.web_type = web_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIndexs() {
        return indexs;
    }

    public void setIndexs(String indexs) {
        this.indexs = indexs;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getLast_chapter() {
        return last_chapter;
    }

    public void setLast_chapter(String last_chapter) {
        this.last_chapter = last_chapter;
    }

    public String getWeb_type() {
        return web_type;
    }

    public void setWeb_type(String web_type) {
        this.web_type = web_type;
    }
}
