/*
 * Groups the parts of one course detail: the course's own fields in a CourseDetailsModel, its
 * CourseItemModel sections, its deputy lecturers, two int states and a double zskPM. All of them
 * are kept in private fields behind getters and setters, with no logic of their own. The class
 * implements Serializable without an explicit serialVersionUID, so the JVM derives one from the
 * class shape. Changing the members then stops earlier serialized instances from being read. The
 * nested model, list elements and lecturer beans are serialized together with the outer object.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetails implements Serializable {

    /**
     * Null until set. Getters return the stored object or list itself, so a caller that changes a
     * returned list changes this object's state.
     */
    private CourseDetailsModel course;
    private int courseState;
    private int collectState;
    private double zskPM;
    private List<CourseItemModel> courseware;
    private List<DeputyLecturerBean> deputyLecturer;

    public double getZskPM() {
        return zskPM;
    }

    public void setZskPM(double zskPM) {
        this.zskPM = zskPM;
    }

    public CourseDetailsModel getCourse() {
        return course;
    }

    public void setCourse(CourseDetailsModel course) {
        this.course = course;
    }

    public List<CourseItemModel> getCourseware() {
        return courseware;
    }

    public void setCourseware(List<CourseItemModel> courseware) {
        this.courseware = courseware;
    }

    public int getCourseState() {
        return courseState;
    }

    public void setCourseState(int courseState) {
        this.courseState = courseState;
    }

    public int getCollectState() {
        return collectState;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public List<DeputyLecturerBean> getDeputyLecturer() {
        return deputyLecturer;
    }

    public void setDeputyLecturer(List<DeputyLecturerBean> deputyLecturer) {
        this.deputyLecturer = deputyLecturer;
    }

    /**
     * Describes one co-lecturer: id, name, title and two photo paths. As a static nested class it
     * needs no enclosing CourseDetails instance, and it is serialized as an element of
     * deputyLecturer.
     */
    public static class DeputyLecturerBean implements Serializable {

        private int id;
        private String photopath;
        private String authorname;
        private String titles;
        private String photopath2;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhotopath() {
            return photopath;
        }

        public void setPhotopath(String photopath) {
            this.photopath = photopath;
        }

        public String getAuthorname() {
            return authorname;
        }

        public void setAuthorname(String authorname) {
            this.authorname = authorname;
        }

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        public String getPhotopath2() {
            return photopath2;
        }

        public void setPhotopath2(String photopath2) {
            this.photopath2 = photopath2;
        }
    }
}
