/*
 * Holds a list of the reader's notes, each with an id, the chapter name, two text fields (content
 * and noteInfo) and a time kept as a string. Only getters are offered, so nothing in the class
 * changes a value once it is filled.
 */
package com.core.sxtx.zsw.book.bean;

import java.util.List;

/**
 * Notes taken in an e-book.
 */
public class BookNoteBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String chapterName;
        private String content;
        private String noteInfo;
        private String noteTime;

        public int getId() {
            return id;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getContent() {
            return content;
        }

        public String getNoteInfo() {
            return noteInfo;
        }

        public String getNoteTime() {
            return noteTime;
        }
    }
}
