/*
 * Names one charge order by its order number so that its result can be pulled.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of pullChargeResult (a request, despite the name).
 */
public class PullChargeResultBean extends BaseRequestBean {
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
