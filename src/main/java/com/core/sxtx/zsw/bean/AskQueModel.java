/*
 * Plain holder for one question record; every field has only a getter except answercontent and
 * answer, the two that can change after creation.
 */
package com.core.sxtx.zsw.bean;

/**
 * A question asked on a course, with the teacher's answer; answer is set locally once answered.
 */
public class AskQueModel {
    private int id;
    private String titles;
    private String classname;
    private String authorname;
    private String username;
    private String nickname;
    private String headimage;
    private String askcontent;
    private String answercontent;
    private String asktime;
    private int backstate;
    private int usejf;
    /**
     * A new object reports false until setAnswer(true) is called.
     */
    private boolean answer;

    public int getId() {
        return id;
    }

    public String getTitles() {
        return titles;
    }

    public String getClassname() {
        return classname;
    }

    public String getAuthorname() {
        return authorname;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getAskcontent() {
        return askcontent;
    }

    public String getAnswercontent() {
        return answercontent;
    }

    /**
     * Replaces the answer text only; isAnswer is not touched, so the two setters work
     * independently and a caller must set both.
     */
    public void setAnswercontent(String answercontent) {
        this.answercontent = answercontent;
    }

    public String getAsktime() {
        return asktime;
    }

    public int getBackstate() {
        return backstate;
    }

    public int getUsejf() {
        return usejf;
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }
}
