/*
 * Balance query history entry built on SectionEntity, so one type serves both header rows and
 * content rows. The only constructor passes the header flag and text to SectionEntity and also
 * copies the text into queryTime. Fee, balance range and history number are set afterwards.
 */
package net.pelvorio.app.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class QueryBalanceHistoryBean extends SectionEntity {
    private String queryTime;
    private double fee;
    private String balanceRange;
    private String historyNum;

    public QueryBalanceHistoryBean(boolean header, String header1) {
        super(header, header1);
        queryTime = header1;
    }

    public String getBalanceRange() {
        return balanceRange;
    }

    public void setBalanceRange(String balanceRange) {
        this.balanceRange = balanceRange;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    /**
     * This is the only getter here that maps null to an empty string; queryTime and balanceRange
     * can come back null.
     */
    public String getHistoryNum() {
        return historyNum == null ? "" : historyNum;
    }

    public void setHistoryNum(String historyNum) {
        this.historyNum = historyNum;
    }
}
