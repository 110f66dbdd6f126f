/*
 * Holds one question's text, the asker's headImage and nickName, a timer kept as a String, and the
 * reply text, all readable only through getters.
 */
package com.core.sxtx.zsw.bean;

/**
 * A question on a course with its reply.
 */
public class CourseDYModel {
    private String content;
    private String headImage;
    private String nickName;
    private String timer;
    private String replycontent;

    public String getContent() {
        return content;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTimer() {
        return timer;
    }

    public String getReplycontent() {
        return replycontent;
    }
}
