/*
 * Serves both as a valuation history row and as a month header of a sectioned list built on the
 * adapter library's SectionEntity. The header flag and text go to SectionEntity through super, and
 * the same text is kept locally.
 */
package net.pelvorio.app.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One car valuation record, or a month header. A header keeps its month text in queryTime and the
 * month's count in historyNum; rows come from Gson.
 */
public class EvaluateHixtoryBean extends SectionEntity {
    private String orderId;
    private String queryTime;
    private String seriesName;
    private String vin;
    private String state; //"1"、"2" 查询完成
    private String historyNum;

    public EvaluateHixtoryBean(boolean isHeader, String header) {
        super(isHeader, header);
        // Copying the header text into queryTime lets a header answer getQueryTime with its month
        // text, the same getter a data row uses for its own time.
        queryTime = header;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getQueryTime() {
        return queryTime == null ? "" : queryTime;
    }

    public String getSeriesName() {
        return seriesName == null ? "" : seriesName;
    }

    public String getVin() {
        return vin == null ? "" : vin;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getHistoryNum() {
        return historyNum == null ? "" : historyNum;
    }

    /**
     * Only historyNum has a setter, so a header's month count is filled in after the header object
     * is created.
     */
    public void setHistoryNum(String historyNum) {
        this.historyNum = historyNum;
    }
}
