/*
 * Holds the annotation list that AnnotationFragment parses with Gson from a presenter response.
 * The total field decides whether the list or an empty view is shown, and buysuccess later updates
 * buyCount and buyed on the purchased entry.
 */
package com.core.sxtx.zsw.book.bean;

import java.util.List;

public class AnnotationBean
{

    /**
     * Only this count is checked by getlistsuccess: at zero or below, the list is ignored and an
     * empty view is set instead.
     */
    public int total;
    public List<ListBean> list;

    public static class ListBean
    {
        public int authorId;
        public String authorName;
        public String bookCode;
        public Object bookContent;
        public String bookName;
        public Object category;
        public Object chapter;
        public Object createTime;
        public int ebId;
        public int id;
        public Object notationTotalNum;
        public int notationsNum;
        public Object payType;
        public double price;
        public Object priceStr;
        public Object remark;
        public Object removeStatus;
        public Object typeName;
        public Object updateTime;
        public Object verifyStatus;
        public int buyCount;

        /**
         * Set to 1 by AnnotationFragment.buysuccess after this entry's purchase succeeds, before
         * the row is redrawn.
         */
        public int buyed;

        public int getBuyCount()
        {
            return buyCount;
        }

        public void setBuyCount( int buyCount )
        {
            this.buyCount = buyCount;
        }

        public int getBuyed()
        {
            return buyed;
        }

        public void setBuyed( int buyed )
        {
            this.buyed = buyed;
        }
    }
}
