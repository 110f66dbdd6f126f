/*
 * Holds a teacher profile: an id, counts, a name, picture paths, titles, introductions and a list
 * of VideoListBean entries. The outer class and the nested one both implement Serializable. A
 * whole TeacherBean, videos included, can therefore be written by Java serialization, provided the
 * List given to videoList is itself a serializable implementation. Every field is a plain value
 * with a getter and setter and no checks.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherBean implements Serializable {

    private int userId;//老师的id
    private int fansNum;
    private int stuNum;
    private String authorName;
    private String photoPath2;
    private String titles;
    private String authorPic;
    private String videoIntroduce;
    private String wordIntroduce;
    /**
     * Null until setVideoList is called; the getter hands back this same list, not a copy.
     */
    private List<VideoListBean> videoList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFansNum() {
        return fansNum;
    }

    public String getWordIntroduce() {
        return wordIntroduce;
    }

    public void setWordIntroduce(String wordIntroduce) {
        this.wordIntroduce = wordIntroduce;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getStuNum() {
        return stuNum;
    }

    public void setStuNum(int stuNum) {
        this.stuNum = stuNum;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getPhotoPath2() {
        return photoPath2;
    }

    public void setPhotoPath2(String photoPath2) {
        this.photoPath2 = photoPath2;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getAuthorPic() {
        return authorPic;
    }

    public void setAuthorPic(String authorPic) {
        this.authorPic = authorPic;
    }

    public String getVideoIntroduce() {
        return videoIntroduce;
    }

    public void setVideoIntroduce(String videoIntroduce) {
        this.videoIntroduce = videoIntroduce;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * Being a static nested class, it holds no reference to an outer TeacherBean and serializes on
     * its own. Each entry carries int counters, a double price and string fields.
     */
    public static class VideoListBean implements Serializable{

        private int teachtime;
        private int playnumber;
        private int classid;
        private int oknumber;
        private String classname;
        private int chapters;
        /**
         * Price is a double, so amounts such as 0.1 are not stored exactly.
         */
        private double price;
        private String authorname;
        /**
         * The field name is capitalized, yet the getter and setter below expose it as imagefile2.
         */
        private String Imagefile2;
        private int subscribenumber;//订阅人数

        public int getPlaynumber() {
            return playnumber;
        }

        public void setPlaynumber(int playnumber) {
            this.playnumber = playnumber;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public int getOknumber() {
            return oknumber;
        }

        public void setOknumber(int oknumber) {
            this.oknumber = oknumber;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public int getChapters() {
            return chapters;
        }

        public void setChapters(int chapters) {
            this.chapters = chapters;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getTeachtime() {
            return teachtime;
        }

        public void setTeachtime(int teachtime) {
            this.teachtime = teachtime;
        }

        public String getAuthorname() {
            return authorname;
        }

        public void setAuthorname(String authorname) {
            this.authorname = authorname;
        }

        public String getImagefile2() {
            return Imagefile2;
        }

        /**
         * The parameter differs from the field only by case, so the plain assignment reaches the
         * field without this.
         */
        public void setImagefile2(String imagefile2) {
            Imagefile2 = imagefile2;
        }

        public int getSubscribenumber() {
            return subscribenumber;
        }

        public void setSubscribenumber(int subscribenumber) {
            this.subscribenumber = subscribenumber;
        }
    }
}
