/*
 * Holds one comment and the reply it answers in a single flat object. Fields prefixed with reply
 * describe the answering side. Most text fields have setters, but id, answerCount, type, cpic and
 * ctitle have getters only, so they are filled only by direct field access such as reflection.
 * Implementing Serializable lets whole instances travel where Java serialization is required, and
 * every field type here is itself serializable.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;

/**
 * A comment (text or voice) and the reply it answers.
 */
public class PlBean implements Serializable {
    /**
     * Fixed serialization version. Changing it breaks reading instances serialized with the
     * previous value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A long, unlike the int ids of the other models, so values above 2,147,483,647 still fit.
     */
    private long id;
    private int commentnumber;
    private int answerCount;
    private String cid;
    /**
     * The type is kept as a String, so checks against it must use equals rather than ==.
     */
    private String type;
    private String content;
    /**
     * The duration is kept as text, so a value such as "12" must be parsed before it can be
     * compared or summed. A null or blank value needs handling there.
     */
    private String duration;
    private String nickName;
    private String headImage;
    private String timer;
    private String replynick;
    private String replytime;
    private String replycontent;
    /**
     * Same text form as duration, with the same parsing need before arithmetic.
     */
    private String replyduration;
    private String replyheadImage;
    private String cpic;
    private String ctitle;

    public long getId() {
        return id;
    }

    public int getCommentnumber() {
        return commentnumber;
    }

    /**
     * Stores the count as given, with no bounds check, so a negative number is kept unchanged.
     */
    public void setCommentnumber(int commentnumber) {
        this.commentnumber = commentnumber;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getReplynick() {
        return replynick;
    }

    public void setReplynick(String replynick) {
        this.replynick = replynick;
    }

    public String getReplytime() {
        return replytime;
    }

    public void setReplytime(String replytime) {
        this.replytime = replytime;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }

    public String getReplyduration() {
        return replyduration;
    }

    public void setReplyduration(String replyduration) {
        this.replyduration = replyduration;
    }

    public String getReplyheadImage() {
        return replyheadImage;
    }

    public void setReplyheadImage(String replyheadImage) {
        this.replyheadImage = replyheadImage;
    }

    public String getCpic() {
        return cpic;
    }

    public String getCtitle() {
        return ctitle;
    }
}
