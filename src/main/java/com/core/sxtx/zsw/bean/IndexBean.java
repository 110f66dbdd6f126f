/*
 * Holds the parsed home page payload in four parts that are only read through getters: banners, a
 * list of HomeTypeBean, a list of Classification groups that each carry their own CourseBean list,
 * and one TeacherList of TeacherBean entries. The class has no setters or assigning constructor,
 * so it is filled only by code that writes the private fields directly, and any part missing from
 * the input stays null.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * The old home page: banners, categories, course groups and teachers.
 */
public class IndexBean {
    private List<Banners> banners;
    private List<HomeTypeBean> classifications;
    /**
     * This list holds the nested Classification type. The getter keeps the field's name, getTypes,
     * and not the type's name.
     */
    private List<Classification> types;
    /**
     * A single object rather than a list; callers reach the teachers through
     * getTeacherlist().getList() and must check both steps for null.
     */
    private TeacherList teacherlist;

    public List<Banners> getBanners() {
        return banners;
    }

    public List<HomeTypeBean> getClassifications() {
        return classifications;
    }

    public List<Classification> getTypes() {
        return types;
    }

    public TeacherList getTeacherlist() {
        return teacherlist;
    }

    public static class Banners {
        private String picurl;
        private String btype;
        private String value;

        public String getPicurl() {
            return picurl;
        }

        public String getBtype() {
            return btype;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Classification {
        private String type;
        private String typename;
        private List<CourseBean> list;

        public String getType() {
            return type;
        }

        public String getTypename() {
            return typename;
        }

        public List<CourseBean> getList() {
            return list;
        }
    }

    public static class TeacherList {
        private String typename;
        private List<TeacherBean> list;

        public String getTypename() {
            return typename;
        }

        public List<TeacherBean> getList() {
            return list;
        }
    }
}
