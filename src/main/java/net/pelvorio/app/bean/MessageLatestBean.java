/*
 * Groups a message type code, a count and the newest message; getBsMessage applies no fallback and
 * may return null.
 */
package net.pelvorio.app.bean;

/**
 * Latest message and unread count of one message type.
 */
public class MessageLatestBean {
    private int messageType;
    private int count;
    private MessageInfoBean bsMessage;

    public int getMessageType() {
        return messageType;
    }

    public int getCount() {
        return count;
    }

    public MessageInfoBean getBsMessage() {
        return bsMessage;
    }
}
