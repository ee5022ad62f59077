/*
 * Read-only customer record with channel details, requested loan terms and the latest follow-up
 * notes. Each String getter maps null to an empty string, while the customer id, channel id and
 * isSelf are returned as stored, 0 when unset.
 */
package net.pelvorio.app.bean;

public class MineCustomerBean {
    private long customerId;
    private String customerName;
    private int channelId;
    private String channelCode;
    private String channelName;
    private String channelLogo;
    /**
     * The loan term is text here, unlike the int month count in LoanCalculatorV2.LoanInput, so it
     * must be parsed before it can feed a calculation.
     */
    private String loanLimit;//贷款期限
    private String loanAmt;//申请贷款金额
    /**
     * Count kept as text and returned unparsed.
     */
    private String callTimes;//跟单次数
    private String lastCallTime;//最后一次跟单时间
    /**
     * Raw integer flag; no getter turns it into a boolean, so callers compare the number
     * themselves.
     */
    private int isSelf;//是否是自己的客户
    private String info;//最新沟通内容
    private String time;//最新沟通时间
    private String userRealName;//沟通人
    private String buyTime;
    private String applyTime;

    public String getChannelLogo() {
        return channelLogo == null ? "" : channelLogo;
    }

    public String getLoanLimit() {
        return loanLimit == null ? "" : loanLimit;
    }

    public String getLastCallTime() {
        return lastCallTime == null ? "" : lastCallTime;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getLoanAmt() {
        return loanAmt == null ? "" : loanAmt;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public String getCallTimes() {
        return callTimes == null ? "" : callTimes;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public String getUserRealName() {
        return userRealName == null ? "" : userRealName;
    }

    public String getBuyTime() {
        return buyTime == null ? "" : buyTime;
    }

    public String getApplyTime() {
        return applyTime == null ? "" : applyTime;
    }

    public String getChannelCode() {
        return channelCode == null ? "" : channelCode;
    }

    public long getCustomerId() {
        return customerId;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName == null ? "" : channelName;
    }
}
