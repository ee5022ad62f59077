/*
 * Holds a customer-service Wx number and Wx URL as strings; both getters return "" when the field
 * is null, and there are no setters.
 */
package net.pelvorio.app.bean;

/**
 * 获取客服微信的bean
 */
public class CustomerServiceWeChatBean {
    private String customerServiceWxNum;
    private String customerServiceWxUrl;

    public String getCustomerServiceWxNum() {
        return null == customerServiceWxNum ? "" : customerServiceWxNum;
    }

    public String getCustomerServiceWxUrl() {
        return null == customerServiceWxUrl ? "" : customerServiceWxUrl;
    }
}
