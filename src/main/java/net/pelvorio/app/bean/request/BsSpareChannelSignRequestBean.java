/*
 * Names a channel code for one numeric sign id. Both fields can only be written, through setters,
 * and signId defaults to 0.
 */
package net.pelvorio.app.bean.request;

public class BsSpareChannelSignRequestBean extends BaseRequestBean {

    private long signId;
    private String channelCode;

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }
}
