/*
 * Mutable holder for one period entry: its number, amount text and execution time text. The string
 * getters return an empty string in place of null, so callers can show them without null checks,
 * and periodNum reads 0 until it is set.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

public class PeriodDetailListBean implements Serializable {
    private int periodNum;
    private String periodAmount;
    private String executeTime;


    public int getPeriodNum() {
        return periodNum;
    }

    public String getPeriodAmount() {
        return periodAmount == null ? "" : periodAmount;
    }

    public String getExecuteTime() {
        return executeTime == null ? "" : executeTime;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public void setPeriodAmount(String periodAmount) {
        this.periodAmount = periodAmount;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }
}
