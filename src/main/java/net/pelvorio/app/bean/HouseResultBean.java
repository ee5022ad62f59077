/*
 * Holds a house valuation result as descriptive strings plus numbers for the fee, the prices, a
 * quotation count and a state. String getters turn null into an empty string; numeric getters
 * return the stored primitive, which is 0 when never filled, so a missing price reads the same as
 * a zero price.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * Result of a house valuation. Serializable, because it travels in an Intent. Prices are in yuan.
 */
public class HouseResultBean implements Serializable {
    private String constructionName;
    private String address;
    private String buildingTypeName;
    private String purposeName;
    /**
     * queryTime and endDate are plain text, so ordering or comparing them needs parsing into a
     * date first.
     */
    private String queryTime;
    private String endDate;
    private String note;
    /**
     * Money values are doubles, so arithmetic on them may show binary rounding errors such as 0.1
     * + 0.2 giving 0.30000000000000004; format them before display.
     */
    private double fee;
    private double totalPrice;
    private double unitPrice;
    private int allQuotationCount;
    private double avgUnitPrice;
    private double minPrice;
    private double maxPrice;
    private int state;

    public String getConstructionName() {
        return constructionName == null ? "" : constructionName;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getBuildingTypeName() {
        return buildingTypeName == null ? "" : buildingTypeName;
    }

    public String getPurposeName() {
        return purposeName == null ? "" : purposeName;
    }

    public String getQueryTime() {
        return queryTime == null ? "" : queryTime;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public String getNote() {
        return note == null ? "" : note;
    }

    public double getFee() {
        return fee;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getAllQuotationCount() {
        return allQuotationCount;
    }

    public double getAvgUnitPrice() {
        return avgUnitPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public int getState() {
        return state;
    }
}
