/*
 * Read-only product id and picture URL; a null URL reads as an empty string.
 */
package net.pelvorio.app.bean;

public class MostHotProductBean {
    private long productId;
    private String picUrl;

    public long getProductId() {
        return productId;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }
}
