/*
 * Wraps one long sign id with a getter and setter; if it is never set, it reads as 0.
 */
package net.pelvorio.app.bean.request;

/**
 * @title SignIdRequestBean
 * @describe 通用签单id request
 */
public class SignIdRequestBean extends BaseRequestBean {

    /**
     * signId
     */
    private long signId;

    public long getSignId() {
        return signId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }
}
