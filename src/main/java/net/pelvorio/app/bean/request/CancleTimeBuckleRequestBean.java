/*
 * Names one order by a primitive long id, which is 0 if never set, and carries huakouAmount as a
 * String rather than as a number.
 */
package net.pelvorio.app.bean.request;

/**
 * Shared body of cancelTimeBuckle and executeBuckle.
 */
public class CancleTimeBuckleRequestBean extends BaseRequestBean {
    private long orderId;
    private String huakouAmount;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setHuakouAmount(String huakouAmount) {
        this.huakouAmount = huakouAmount;
    }
}
