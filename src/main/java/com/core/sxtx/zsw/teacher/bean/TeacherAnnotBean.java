/*
 * Holds five display strings for one annotation row, filled field by field.
 */
package com.core.sxtx.zsw.teacher.bean;

public class TeacherAnnotBean {
    public String jianjie;
    public String authorname;
    public String buynumber;
    public String title;
    public String munber;
}
