/*
 * Adds a message type as a primitive int, which holds 0 when never set.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of the message list and mark-all-read; offset comes from BaseRequestBean.
 */
public class MessageRequestBean extends BaseRequestBean {
    private int messageType;

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
