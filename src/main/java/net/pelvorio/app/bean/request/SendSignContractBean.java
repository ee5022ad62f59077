/*
 * Carries one sign id as a primitive long, which holds 0 if never set.
 */
package net.pelvorio.app.bean.request;

/**
 * Shared body of sendSignContract and sendVoice.
 */
public class SendSignContractBean extends BaseRequestBean {
    private long signId;

    public void setSignId(long signId) {
        this.signId = signId;
    }
}
