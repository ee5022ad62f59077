/*
 * Mutable holder for an order id, a trade count, a channel count and a service fee, all primitives
 * that start at zero.
 */
package net.pelvorio.app.bean;

public class BuckleCreateBean {
    /**
     * A long, so ids beyond the int range fit.
     */
    private long orderId;
    private int tradeCount;
    private int channelNum;
    private double serviceFee;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }
}
