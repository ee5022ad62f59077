/*
 * Read-only product entry with id, logo URL, name, abbreviation and description; each String
 * getter returns an empty string for null, and the id defaults to 0.
 */
package net.pelvorio.app.bean;

public class MouthAnalysisBean {
    private long productId;
    private String productLogoUrl;
    private String productName;
    private String abbr;
    private String productDesc;

    public String getProductDesc() {
        return productDesc == null ? "" : productDesc;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductLogoUrl() {
        return productLogoUrl == null ? "" : productLogoUrl;
    }

    public String getAbbr() {
        return abbr == null ? "" : abbr;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }
}
