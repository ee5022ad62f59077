/*
 * Holds one charge record's amount, token count, state and creation time.
 */
package net.pelvorio.app.bean;

/**
 * One token charge record, as listed by PullChargeRecordActivity. rechargeState 1 is a
 * successful charge.
 */
public class PullChargeRecordBean {
    private double tradeAmount;
    private int tokenNum;
    private int rechargeState;
    private String createTime;

    public double getTradeAmount() {
        return tradeAmount;
    }

    public int getTokenNum() {
        return tokenNum;
    }

    public int getRechargeState() {
        return rechargeState;
    }

    /**
     * Returns the field as stored, so unlike most string getters in these beans it can be null.
     */
    public String getCreateTime() {
        return createTime;
    }
}
