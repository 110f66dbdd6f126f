/*
 * Holds a count and one page of rows behind getters only, filled without setters or a constructor.
 */
package com.core.sxtx.zsw.study.bean;

import java.util.List;

/**
 * One page of courses free for VIPs that the member watched.
 */
public class VipBean {
    private int total;
    /**
     * Null, not empty, if nothing fills it.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row. teachtime and lookhour are plain ints, not converted here.
     */
    public static class ListBean {
        private int id;
        private int teachtime;
        private int lookhour;
        private String classname;
        private String username;
        private String imagefile3;

        public int getId() {
            return id;
        }

        public int getTeachtime() {
            return teachtime;
        }

        public int getLookhour() {
            return lookhour;
        }

        public String getClassname() {
            return classname;
        }

        public String getUsername() {
            return username;
        }

        public String getImagefile3() {
            return imagefile3;
        }
    }
}
