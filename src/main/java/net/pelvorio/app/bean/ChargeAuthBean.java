/*
 * Holds an order number and an error text; both getters turn null into an empty string, so an
 * empty errorMsg also covers a missing one.
 */
package net.pelvorio.app.bean;

/**
 * Result of a charge authorisation or account activation step; errorMsg is empty on success.
 */
public class ChargeAuthBean {
    private String orderNo;
    private String errorMsg;

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }
}
