/*
 * Holds one page of book entries plus a total count. The total is stored in its own field and is
 * not worked out from the list's size.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * One page of recommended e-books.
 */
public class EBookBean {
    private int total;
    private List<BookListInfo> list;

    public int getTotal() {
        return total;
    }

    public List<BookListInfo> getList() {
        return list;
    }

    /**
     * One book entry: code, name, author, introduction and image as Strings, with nationnum and
     * readingNum as ints that read 0 when never set.
     */
    public static class BookListInfo {
        private String bookCode;
        private String bookName;
        private String authorName;
        private String classIntroduce;
        private String imageFile;
        private int nationnum;
        private int readingNum;

        public String getBookCode() {
            return bookCode;
        }

        public String getBookName() {
            return bookName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getClassIntroduce() {
            return classIntroduce;
        }

        public String getImageFile() {
            return imageFile;
        }

        public int getNationnum() {
            return nationnum;
        }

        public int getReadingNum() {
            return readingNum;
        }
    }
}
