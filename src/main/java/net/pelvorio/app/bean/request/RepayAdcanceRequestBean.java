/*
 * Describes an early repayment: a long sign id plus a string period number, expected amount and
 * execution time, all exposed through getters and setters.
 */
package net.pelvorio.app.bean.request;

/**
 * @title RepayAdcanceRequestBean
 * @describe 提前还款请求bean
 **/

public class RepayAdcanceRequestBean extends BaseRequestBean {

    /**
     * 签约id
     */
    private long signId;
    /**
     * 期次
     */
    private String periodNo;
    /**
     * 期望金额
     */
    private String expectAmount;
    /**
     * 执行时间
     */
    private String executeTime;

    /**
     * signId is a primitive long, so an unset sign id reads as 0.
     */
    public long getSignId() {
        return signId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

    /**
     * The three string getters replace null with an empty string; for example, a bean with only
     * signId set yields "" for period, amount and time.
     */
    public String getPeriodNo() {
        return periodNo == null ? "" : periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getExpectAmount() {
        return expectAmount == null ? "" : expectAmount;
    }

    public void setExpectAmount(String expectAmount) {
        this.expectAmount = expectAmount;
    }

    public String getExecuteTime() {
        return executeTime == null ? "" : executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

}
