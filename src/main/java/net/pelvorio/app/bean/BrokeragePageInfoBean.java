/*
 * Holds five boxed integers for one page; each getter returns the raw Integer, so any of them may
 * be null.
 */
package net.pelvorio.app.bean;

public class BrokeragePageInfoBean {

    //豁免用户数
    private Integer waiveSignCount;
    /**
     * These carry no null handling, so unboxing them straight into an int can throw
     * NullPointerException.
     */
    private Integer signTimes;
    private Integer huakouTimes;
    //是否余额不足
    private Integer isPoorBalance;
    //认证状态
    private Integer userAttestState;

    public Integer getWaiveSignCount() {
        return waiveSignCount;
    }

    public Integer getSignTimes() {
        return signTimes;
    }

    public Integer getHuakouTimes() {
        return huakouTimes;
    }

    public Integer getIsPoorBalance() {
        return isPoorBalance;
    }

    public Integer getUserAttestState() {
        return userAttestState;
    }
}
