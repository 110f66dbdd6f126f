/*
 * Carries the data for one course: identity, name, price and cover, audience counters, status
 * flags kept as strings or ints, the teacher, related courses and, for one-to-one courses, a list
 * of sections. It implements Serializable so the whole object graph can be written at once. The
 * nested TeacherBean, OneOfCourseList and the recursive almostcourse list are written along with
 * it, so every object stored in those fields must be serializable, or writing fails with
 * NotSerializableException. The constructor sets only five fields; the rest start at 0, false or
 * null until setters fill them. toString prints every field and recurses into the teacher, related
 * courses and section list.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously written streams readable after recompiling, as
     * long as field changes stay compatible. OneOfCourseList and BaseBean use the same value.
     */
    final static private long serialVersionUID = 7234796519009099523l;

    private long classid;
    private String classname;//课程名称
    private String price;//单价
    private String Imagefile2;//封面
    private String authorname;//作者名字
    private int memberbuy;//是否已经购买
    private int teachtime;//课程总节数
    private int chapters;//课的总章节数
    private int playnumber;//围观人数
    private int subscribenumber;//订阅人数
    private int oknumber;//已完成人数
    /**
     * This field and those after it are package-private rather than private, so code in
     * com.core.sxtx.zsw.bean can read them without the getters.
     */
    boolean vipfree;
    /**
     * invalid, isoff, ispass, isreturn and isgiven are Strings rather than booleans. Callers
     * compare them as text, and an unset value is null rather than false.
     */
    String invalid;//是否有效
    String isoff;//是否已经下架
    String ispass;//是否过期
    String detailid;//详情ID
    String isreturn;
    long scid;//课程分类 id
    long cid;//课程小节id
    String lookhour;
    String isgiven;//课程小节是否赠送
    String Imagefile;//封面
    String auditionFile;
    String classintroduce;
    int asknumber;//提问数量
    int commentnumber;//评论数量
    int iscollect;//是否收藏
    int ispraise;//是否点赞
    /**
     * Serialized as part of this object, so its class must implement Serializable whenever this
     * field is non-null.
     */
    TeacherBean teacher;
    /**
     * Holds more CourseBean objects, so serializing or printing one course also walks each related
     * course and that course's own related list.
     */
    ArrayList<CourseBean> almostcourse;
    /**
     * Set only where a section list is needed. Otherwise it stays null, and toString prints "null"
     * for it.
     */
    OneOfCourseList pieceofcourse;//如果为一对一 需要回传小节列表
    int count;
    long remaintime;//一对一课程要求提前多长时间预定
    //是否已经购买
    public int getMemberbuy() {
        return memberbuy;
    }
    public void setMemberbuy(int memberbuy) {
        this.memberbuy = memberbuy;
    }
    //总章节数
    public int getChapters() {
        return chapters;
    }

    public void setChapters(int chapters) {
        this.chapters = chapters;
    }
    //是否有效
    public String getInvalid() {
        return invalid;
    }
    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }
    //详情ID
    public String getDetailid() {
        return detailid;
    }
    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }
    //购买节是否可以退订
    public String getIsreturn() {
        return isreturn;
    }
    public void setIsreturn(String isreturn) {
        this.isreturn = isreturn;
    }
    //课程id
    public long getClassid() {
        return classid;
    }
    public void setClassid(long classid) {
        this.classid = classid;
    }
    //是否已经下架
    public String getIsoff() {
        return isoff;
    }
    public void setIsoff(String isoff) {
        this.isoff = isoff;
    }
    public int getPlaynumber() { return playnumber;}
    public void setPlaynumber(int playnumber) {
        this.playnumber = playnumber;
    }
    public int getSubscribenumber() {
        return subscribenumber;
    }
    public void setSubscribenumber(int subscribenumber) {
        this.subscribenumber = subscribenumber;
    }
    public int getOknumber() {
        return oknumber;
    }
    public void setOknumber(int oknumber) {
        this.oknumber = oknumber;
    }
    public long getScid() {
        return scid;
    }
    public void setScid(long scid) {
        this.scid = scid;
    }
    public long getCid() {
        return cid;
    }
    public void setCid(long cid) {
        this.cid = cid;
    }
    public boolean isVipfree() {
        return vipfree;
    }
    public void setVipfree(boolean vipfree) {
        this.vipfree = vipfree;
    }
//一对一课程预定节提前时间
    public long getRemaintime() {
        return remaintime;
    }

    public void setRemaintime(long remaintime) {
        this.remaintime = remaintime;
    }
//一对一课程可预定节数
    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public OneOfCourseList getPieceofcourse() {
        return pieceofcourse;
    }

    public void setPieceofcourse(OneOfCourseList pieceofcourse) {
        this.pieceofcourse = pieceofcourse;
    }
//课程小节是否赠送
    public String getIsgiven() {
        return isgiven;
    }

    public void setIsgiven(String isgiven) {
        this.isgiven = isgiven;
    }
//这门课学习多久了
    public String getLookhour() {
        return lookhour;
    }

    public void setLookhour(String lookhour) {
        this.lookhour = lookhour;
    }
//是否收藏了
    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }
//是否点赞
    public int getIspraise() {
        return ispraise;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }
    //课程封面
    public String getImagefile() {
        return Imagefile;
    }

    /**
     * Assigns the capitalized field Imagefile without "this." This works because Java is
     * case-sensitive, so the parameter imagefile does not shadow the field.
     */
    public void setImagefile(String imagefile) {
        Imagefile = imagefile;
    }

    public String getAuditionFile() {
        return auditionFile;
    }

    public void setAuditionFile(String auditionFile) {
        this.auditionFile = auditionFile;
    }
    //介绍
    public String getClassintroduce() {
        return classintroduce;
    }

    public void setClassintroduce(String classintroduce) {
        this.classintroduce = classintroduce;
    }
    //老师信息
    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }
    //猜你喜欢
    public ArrayList<CourseBean> getAlmostcourse() {
        return almostcourse;
    }

    public void setAlmostcourse(ArrayList<CourseBean> almostcourse) {
        this.almostcourse = almostcourse;
    }
    //提问数量
    public int getAsknumber() {
        return asknumber;
    }

    public void setAsknumber(int asknumber) {
        this.asknumber = asknumber;
    }
    //评论数量
    public int getCommentnumber() {
        return commentnumber;
    }

    public void setCommentnumber(int commentnumber) {
        this.commentnumber = commentnumber;
    }
    //课程名称
    public String getClassname() {
        return classname;
    }
    public void setClassname(String classname) {
        this.classname = classname;
    }
    //单价
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    //封面图
    public String getImagefile2() {
        return Imagefile2;
    }
    /**
     * Same case-only distinction as setImagefile: the parameter imagefile2 is separate from the
     * field Imagefile2.
     */
    public void setImagefile2(String imagefile2) {
        Imagefile2 = imagefile2;
    }
    //名字
    public String getAuthorname() {
        return authorname;
    }
    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }
    public int getTeachtime() {
        return teachtime;
    }
    public void setTeachtime(int teachtime) {
        this.teachtime = teachtime;
    }
    public String getIspass() {
        return ispass;
    }
    public void setIspass(String ispass) {
        this.ispass = ispass;
    }
    /**
     * This is the only constructor, so any code creating a CourseBean must supply these five
     * values. Java deserialization does not call it and restores every field from the stream
     * instead.
     */
    public CourseBean(long classid, String classname, String price, String imagefile2, String authorname) {
        this.classid = classid;
        this.classname = classname;
        this.price = price;
        Imagefile2 = imagefile2;
        this.authorname = authorname;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null'. The nested
        // objects print through their own toString methods.
        return "CourseBean{" +
                "classid=" + classid +
                ", classname='" + classname + '\'' +
                ", price='" + price + '\'' +
                ", Imagefile2='" + Imagefile2 + '\'' +
                ", authorname='" + authorname + '\'' +
                ", memberbuy=" + memberbuy +
                ", teachtime=" + teachtime +
                ", chapters=" + chapters +
                ", playnumber=" + playnumber +
                ", subscribenumber=" + subscribenumber +
                ", oknumber=" + oknumber +
                ", vipfree=" + vipfree +
                ", invalid='" + invalid + '\'' +
                ", isoff='" + isoff + '\'' +
                ", ispass='" + ispass + '\'' +
                ", detailid='" + detailid + '\'' +
                ", isreturn='" + isreturn + '\'' +
                ", scid=" + scid +
                ", cid=" + cid +
                ", lookhour='" + lookhour + '\'' +
                ", isgiven='" + isgiven + '\'' +
                ", Imagefile='" + Imagefile + '\'' +
                ", auditionFile='" + auditionFile + '\'' +
                ", classintroduce='" + classintroduce + '\'' +
                ", asknumber=" + asknumber +
                ", commentnumber=" + commentnumber +
                ", iscollect=" + iscollect +
                ", ispraise=" + ispraise +
                ", teacher=" + teacher +
                ", almostcourse=" + almostcourse +
                ", pieceofcourse=" + pieceofcourse +
                ", count=" + count +
                ", remaintime=" + remaintime +
                '}';
    }

    /**
     * Wraps the section list of a one-to-one course together with its own classid and classname.
     * Here classid is a String, while CourseBean.classid is a long, so moving an id between the
     * two needs an explicit conversion.
     */
    public static class OneOfCourseList implements Serializable{
        private static final long serialVersionUID = 7234796519009099523l;
        /**
         * Its elements are serialized with the list, so OneOfCourse must also be serializable.
         */
        ArrayList<OneOfCourse> list;

        public ArrayList<OneOfCourse> getList() {
            return list;
        }

        public void setList(ArrayList<OneOfCourse> list) {
            this.list = list;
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

        /**
         * Declared after their accessors, but they are still ordinary package-private fields,
         * serialized like the list.
         */
        String classid;
        String classname;
    }
}
