/*
 * Holds an int state and four strings; each string getter returns an empty string in place of
 * null, and state is zero until filled.
 */
package net.pelvorio.app.bean;

public class BSSignSendSmsBean {
    private int state;
    private String tradeNo;
    private String errorMsg;
    private String channelCode;
    /**
     * Kept as text, so numeric use needs parsing by the caller.
     */
    private String yseAuthAmount;

    public int getState() {
        return state;
    }

    public String getTradeNo() {
        return tradeNo == null ? "" :tradeNo;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" :errorMsg;
    }

    public String getChannelCode() {
        return channelCode == null ? "" :channelCode;
    }

    public String getYseAuthAmount() {
        return yseAuthAmount == null ? "" :yseAuthAmount;
    }
}
