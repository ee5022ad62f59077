/*
 * Lets one sectioned list hold header items and record items of the same type through
 * SectionEntity. Apart from finalMonthAmount and historyNum, fields have getters only, so record
 * values must be filled reflectively. String getters return "" for null, and numeric fields read
 * as 0 when absent, so an absent payState or periodNum looks the same as the 0 value their own
 * comments describe.
 */
package net.pelvorio.app.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One buckle (划扣) record, or a month header. A header keeps its month text in finishTime and the
 * month's total in finalMonthAmount; rows come from Gson.
 */
public class BuckleDetailsBean extends SectionEntity {
    private String finishTime;
    private int periodNo;
    private int periodNum; //0 一次性划扣
    private String name;
    private String mobile;
    private int payState; //0 失败
    private double amount;
    private double finalMonthAmount;
    private String historyNum;

    public BuckleDetailsBean(boolean isHeader, String header) {
        super(isHeader, header);
        // Copying header here lets getFinishTime return a header item's text; a bean built with
        // isHeader false also takes header as its finishTime.
        finishTime = header;
    }

    public String getFinishTime() {
        return finishTime == null ? "" : finishTime;
    }

    public int getPeriodNo() {
        return periodNo;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public int getPayState() {
        return payState;
    }

    public double getAmount() {
        return amount;
    }

    public double getFinalMonthAmount() {
        return finalMonthAmount;
    }

    public void setFinalMonthAmount(double finalMonthAmount) {
        this.finalMonthAmount = finalMonthAmount;
    }

    public String getHistoryNum() {
        return historyNum == null ? "" : historyNum;
    }

    public void setHistoryNum(String historyNum) {
        this.historyNum = historyNum;
    }
}
