/*
 * Nests a chapter's text two levels deep. The outer contentList holds groups, and each group's own
 * contentList holds items with an id, a sentence and an untyped notation list.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * The text of one e-book chapter: paragraphs of sentences, each with its annotations.
 */
public class ChapterContentModel {
    private String bookCode;
    private String sentence;
    private List<ContentListBeanX> contentList;

    public String getBookCode() {
        return bookCode;
    }

    public String getSentence() {
        return sentence;
    }

    public List<ContentListBeanX> getContentList() {
        return contentList;
    }

    /**
     * Both levels use the field name contentList with different element types, so code walking the
     * tree calls getContentList twice to reach a sentence item.
     */
    public static class ContentListBeanX {
        private List<ContentListBean> contentList;

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public static class ContentListBean {
            private int id;
            private String sentence;
            /**
             * Declared as List<Object>, so callers must cast or inspect each element before use.
             */
            private List<Object> ebNotationList;

            public int getId() {
                return id;
            }

            public String getSentence() {
                return sentence;
            }

            public List<Object> getEbNotationList() {
                return ebNotationList;
            }
        }
    }
}
