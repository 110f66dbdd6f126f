/*
 * total counts the collected courses across all pages, while list holds only the items of this
 * page. Each item has an id, a teach time, a price as a double, the class and author names and an
 * image path. There are getters only, so values come from reflective parsing.
 */
package com.core.sxtx.zsw.study.bean;

import java.util.List;

/**
 * One page of collected courses.
 */
public class CollectionBean {
    /**
     * Defaults to 0 when the parsed data has no total, just as list stays null without a list.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private int teachtime;
        private double price;
        private String classname;
        private String authorname;
        private String imagefile3;

        public int getId() {
            return id;
        }

        public int getTeachtime() {
            return teachtime;
        }

        public double getPrice() {
            return price;
        }

        public String getClassname() {
            return classname;
        }

        public String getAuthorname() {
            return authorname;
        }

        public String getImagefile3() {
            return imagefile3;
        }
    }
}
