/*
 * Holds one loan product's display data and offers getters only. Every String getter except
 * getLogoUrl turns a null field into an empty string, and numeric fields read as 0 when unset.
 */
package net.pelvorio.app.bean;

public class LoanProductList {
    private int angency;
    private long id;
    private long productTypeId;
    private String labels;
    private String name;
    /**
     * Amounts and interest values are kept as text, so these getters return them unparsed.
     */
    private String minInterest;
    private String maxInterest;
    private String minAmount;
    private String maxAmount;
    private String showAmount;
    private String showInterest;
    private String amountUnit;
    private String logoUrl;
    private String abbr;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public long getProductTypeId() {
        return productTypeId;
    }

    public String getMinAmount() {
        return minAmount == null ? "" : minAmount;
    }

    public String getMaxAmount() {
        return maxAmount == null ? "" : maxAmount;
    }

    public String getLabels() {
        return labels == null ? "" : labels;
    }

    public String getMinInterest() {
        return minInterest == null ? "" : minInterest;
    }

    public String getMaxInterest() {
        return maxInterest == null ? "" : maxInterest;
    }

    public int getAngency() {
        return angency;
    }

    public String getAbbr() {
        return abbr == null ? "" : abbr;
    }

    /**
     * Unlike the other String getters, this one returns null when no logo URL is set.
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    public String getShowInterest() {
        return showInterest == null ? "" : showInterest;
    }

    public String getShowAmount() {
        return showAmount == null ? "" : showAmount;
    }

    public String getAmountUnit() {
        return amountUnit == null ? "" : amountUnit;
    }
}
