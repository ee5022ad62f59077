/*
 * Names a channel number and an order id for an immediate request. getChannelNum maps null to an
 * empty string, and an unset orderId reads 0.
 */
package net.pelvorio.app.bean.request;

public class ExcuteImmediateBuckleRequestBean extends BaseRequestBean {

    private String channelNum;
    private long orderId;

    public String getChannelNum() {
        return channelNum == null ? "" : channelNum;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
