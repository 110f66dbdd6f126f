/*
 * Comment display data whose first four fields start with fixed preset values unless overwritten;
 * commentback has no default and starts null.
 */
package com.core.sxtx.zsw.book.bean;

public class EbookDetailCommentBean
{
    public String headimage = "https://cdn.example/img/ceca9fe0-9017-4ad4-8352-59312c8c14c9.jpeg";
    public String name = "张三";
    public String content = "这本电子书真好看";
    public String time = "2018-11-11";
    public String commentback;
}
