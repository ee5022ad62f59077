/*
 * Wraps one long sign id with a getter and a setter; if unset, it reads 0.
 */
package net.pelvorio.app.bean.request;

public class BuckleInfoRequestBean extends BaseRequestBean {
    private long signId;

    public long getSignId() {
        return signId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }
}
