/*
 * Tracks the sign state of one spare channel: a fixed signId, a channel code, limit and error
 * text, and a state value that is updated through setters.
 */
package net.pelvorio.app.bean;

/**
 * One spare channel row of the sign screen. state: 0 not authenticated, 1 passed, -1 failed.
 */
public class SpareChannelSignBean {
    private long signId;
    private String channelCode;
    private String limitMsg;
    private String errorMsg;
    private int state;

    /**
     * signId is set only here; the other fields start empty or 0 and are filled in through
     * setters.
     */
    public SpareChannelSignBean(long signId) {
        this.signId = signId;
    }

    public String getChannelCode() {
        return channelCode == null ? "" : channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getLimitMsg() {
        return limitMsg == null ? "" : limitMsg;
    }

    public void setLimitMsg(String limitMsg) {
        this.limitMsg = limitMsg;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * state starts at 0, the not-authenticated value, until setState changes it to 1 or -1.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
