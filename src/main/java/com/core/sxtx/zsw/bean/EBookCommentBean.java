/*
 * Pairs a total count with one page of comments, each holding content, a createTime kept as a
 * String, a head image and a user name. The total is stored on its own and is not counted from the
 * list.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * One page of comments on an e-book.
 */
public class EBookCommentBean {
    private int total;
    private List<BookCommentList> list;

    public int getTotal() {
        return total;
    }

    public List<BookCommentList> getList() {
        return list;
    }

    public static class BookCommentList {
        private String content;
        private String createTime;
        private String headimage;
        private String userName;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadimage() {
            return headimage;
        }

        public String getUserName() {
            return userName;
        }
    }
}
