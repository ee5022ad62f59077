/*
 * Holds just a product id as a long, which is 0 until set.
 */
package net.pelvorio.app.bean.request;

public class ProductDetailRequsetBean extends BaseRequestBean {

    private long productId;

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
