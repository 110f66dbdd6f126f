/*
 * Holds a count and one page of course rows behind getters only, filled without setters or a
 * constructor.
 */
package com.core.sxtx.zsw.teacher.bean;

import java.util.List;

/**
 * One page of a teacher's courses.
 */
public class TeacherVideoBean {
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
     * One row. buyType is an int code passed on as given.
     */
    public static class ListBean {
        private int classid;
        private int teachtime;
        private int buyType;
        private String classname;
        private String authorname;
        private String imagefile2;

        public int getClassid() {
            return classid;
        }

        public int getTeachtime() {
            return teachtime;
        }

        public int getBuyType() {
            return buyType;
        }

        public String getClassname() {
            return classname;
        }

        public String getAuthorname() {
            return authorname;
        }

        public String getImagefile2() {
            return imagefile2;
        }
    }
}
