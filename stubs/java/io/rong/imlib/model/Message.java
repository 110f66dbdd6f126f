/*
 * Holds type, target, content, sender and send state only; RongCloud's SentStatus also has values
 * such as RECEIVED and READ, which this stub's enum lacks.
 */
package io.rong.imlib.model;

/** Stand-in for RongCloud's Message: a message kept in memory by the plain stand-in for the IM service. */
public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final MessageContent content;
    private String senderUserId;
    private SentStatus sentStatus = SentStatus.SENDING;

    private Message(String targetId, Conversation.ConversationType type, MessageContent content) {
        this.targetId = targetId;
        this.conversationType = type;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, type, content);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getObjectName() {
        return content == null ? null : content.objectName();
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    @Override
    public String toString() {
        return "Message{" + conversationType + ":" + targetId + ", from " + senderUserId
                + ", " + getObjectName() + ", " + sentStatus + "}";
    }

    public enum SentStatus {
        SENDING, FAILED, SENT
    }
}
