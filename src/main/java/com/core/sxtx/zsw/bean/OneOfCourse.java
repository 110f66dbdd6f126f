/*
 * Holds one course entry: class id and name, chapter, author name, a long teachtime, image file
 * strings, oknumber and playnumber kept as strings, and an audition file string. It implements
 * Serializable, so instances can go through Java serialization; each field is a String or a long,
 * and both are serializable.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;

public class OneOfCourse implements Serializable {

    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly and bypass the setters.
     */
    String classid;
    String classname;
    String chapter;
    String authorname;
    long  teachtime;
    /**
     * The capitalized field is still read and written through getImagefile and setImagefile; the
     * setter can assign without this because the parameter name differs in case.
     */
    String Imagefile;
    String oknumber;
    String playnumber;
    String imagefile3;
    String auditionFile;//试听地址

    public String getAuditionFile() {
        return auditionFile;
    }

    public void setAuditionFile(String auditionFile) {
        this.auditionFile = auditionFile;
    }

    public String getOknumber() {
        return oknumber;
    }

    public void setOknumber(String oknumber) {
        this.oknumber = oknumber;
    }

    public String getPlaynumber() {
        return playnumber;
    }

    public void setPlaynumber(String playnumber) {
        this.playnumber = playnumber;
    }

    public String getImagefile() {
        return Imagefile;
    }

    public void setImagefile(String imagefile) {
        Imagefile = imagefile;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getImagefile3() {
        return imagefile3;
    }

    public void setImagefile3(String imagefile3) {
        this.imagefile3 = imagefile3;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public long getTeachtime() {
        return teachtime;
    }

    public void setTeachtime(long teachtime) {
        this.teachtime = teachtime;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }
}
