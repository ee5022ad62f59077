/*
 * Holds brand, series and order ids as strings for a car query; each getter returns an empty
 * string in place of null.
 */
package net.pelvorio.app.bean.request;

public class QueryCarRequestBean extends BaseRequestBean {
    /**
     * 品牌id
     */
    private String brandId;
    /**
     * 车系id
     */
    private String seriesId;
    /**
     * 订单id
     */
    private String orderId;

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesId() {
        return seriesId == null ? "" : seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    /**
     * orderId is a String in this bean, while ManualDeductRequestBean keeps its order id as a
     * long.
     */
    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
