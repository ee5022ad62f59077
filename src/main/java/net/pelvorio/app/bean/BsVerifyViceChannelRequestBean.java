/*
 * Extends BaseRequestBean and adds a sign id, a channel code and an SMS code; it has setters only,
 * so this class never reads the values back.
 */
package net.pelvorio.app.bean;

import net.pelvorio.app.bean.request.BaseRequestBean;

public class BsVerifyViceChannelRequestBean extends BaseRequestBean {
    private long signId;
    private String channelCode;
    private String smsCode;

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }
}
