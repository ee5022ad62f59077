/*
 * Holds one long message id for a confirmation, 0 until set.
 */
package net.pelvorio.app.bean.request;

public class StandMessageConfirmRequestBean extends BaseRequestBean {

    private long msgId;

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
}
