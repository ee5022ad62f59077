/*
 * Read-only data for a recommended product. String getters return "" for null, productId can come
 * back null, and productTypeId reads 0 when it was never set.
 */
package net.pelvorio.app.bean;

public class RecommendProductBean {

    private String coverage;
    private Long productId;
    private String trait;
    private String productName;
    private int productTypeId;


    public String getCoverage() {
        return coverage == null ? "" : coverage;
    }

    public Long getProductId() {
        return productId;
    }

    public String getTrait() {
        return trait == null ? "" : trait;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public int getProductTypeId() {
        return productTypeId;
    }
}
