/*
 * Plain data holder of five public String fields, with no methods and no defaults.
 */
package com.core.sxtx.zsw.study.bean;

public class StudyEbookBean {

    public String title;
    public String authorname;
    public String munber;
    public String jianjie;
    public String buynumber;
}
