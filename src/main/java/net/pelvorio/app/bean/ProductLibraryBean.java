/*
 * Describes one library product: identity, provider, city, logo link, type, amount limits and
 * display text, labels, a flag and an angency value. Amounts and labels are kept as strings, so no
 * arithmetic happens here, and every string getter returns an empty string for null.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * One product of the product library. Serializable, because CustomerDetailBean holds a list of it.
 */
public class ProductLibraryBean implements Serializable {
    private long id;
    private String name;
    private String abbr;
    private String company;
    private String cityName;
    private String productLogoUrl;
    private String productTypeName;
    /**
     * minAmount and maxAmount are text, so compare them only after parsing, because string order
     * puts "100" before "20".
     */
    private String minAmount;
    private String maxAmount;
    private String amountUnit;
    private String showAmount;
    private String showInterest;
    /**
     * Splitting an empty labels string on a comma yields one empty element, not none, so check
     * getLabels().isEmpty() before splitting.
     */
    private String labels; //逗号分隔
    private String labelsNew;
    private int isEnshrine; //是否收藏
    private int angency;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAbbr() {
        return abbr == null ? "" : abbr;
    }

    public String getCompany() {
        return company == null ? "" : company;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public String getProductLogoUrl() {
        return productLogoUrl == null ? "" : productLogoUrl;
    }

    public String getProductTypeName() {
        return productTypeName == null ? "" : productTypeName;
    }

    public String getMinAmount() {
        return minAmount == null ? "" : minAmount;
    }

    public String getMaxAmount() {
        return maxAmount == null ? "" : maxAmount;
    }

    public String getAmountUnit() {
        return amountUnit == null ? "" : amountUnit;
    }

    public String getShowAmount() {
        return showAmount == null ? "" : showAmount;
    }

    public String getShowInterest() {
        return showInterest == null ? "" : showInterest;
    }

    public String getLabels() {
        return labels == null ? "" : labels;
    }

    public String getLabelsNew() {
        return labelsNew == null ? "" : labelsNew;
    }

    public int getIsEnshrine() {
        return isEnshrine;
    }

    /**
     * The only setter, so toggling the flag changes this object alone; a serialized copy held
     * elsewhere keeps the old value.
     */
    public void setIsEnshrine(int isEnshrine) {
        this.isEnshrine = isEnshrine;
    }

    public int getAngency() {
        return angency;
    }
}
