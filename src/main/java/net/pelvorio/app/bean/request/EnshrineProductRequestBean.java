/*
 * Pairs a product id with an int operate code; both default to 0 and are set only through setters.
 */
package net.pelvorio.app.bean.request;

public class EnshrineProductRequestBean extends BaseRequestBean {
    private  long productId;
    private  int operate;

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }
}
