/*
 * Holds one message's id, text, send time, read state and subtype; only the read state can change
 * after the object is filled.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * One message of the message list. Serializable, because it travels in an Intent.
 */
public class MessageInfoBean implements Serializable {
    private long id;
    private String messageContent;
    private String sendTime;
    private int messageState; //0 未读
    private int messageSubType;

    public long getId() {
        return id;
    }

    public String getMessageContent() {
        return messageContent == null ? "" : messageContent;
    }

    public String getSendTime() {
        return sendTime == null ? "" : sendTime;
    }

    public int getMessageState() {
        return messageState;
    }

    /**
     * The only setter, so changing the state alters this object alone; a copy already passed
     * through an Intent was serialized separately and keeps its old value.
     */
    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }

    public int getMessageSubType() {
        return messageSubType;
    }
}
