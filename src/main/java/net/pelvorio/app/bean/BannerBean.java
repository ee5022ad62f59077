/*
 * Carries one banner's display data through read-only getters. String getters map null to "", but
 * getProductId returns the Long as is, so callers must check it for null before unboxing.
 */
package net.pelvorio.app.bean;

/**
 * One banner: image url, click target (link or productId) and page colour. productId is boxed, so
 * null means the banner has no product.
 */
public class BannerBean {
    private String url;
    private String link;
    private String color;
    private String depict;
    private Long productId;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public String getDepict() {
        return depict == null ? "" : depict;
    }

    public Long getProductId() {
        return productId;
    }
}
