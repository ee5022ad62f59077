/*
 * Holds an order number and an error text; both getters return an empty string where the field is
 * null.
 */
package net.pelvorio.app.bean;

/**
 * Result of a token charge; errorMsg is empty on success.
 */
public class ChargeBean {
    private String orderNo;
    private String errorMsg;

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }
}
