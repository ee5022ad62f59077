/*
 * Read-only row holding a customer's id, name, loan amount as text, price as a double, and apply
 * and buy times as text. String getters turn null into "". The primitive customerId and price read
 * as 0 when absent, so a real 0 cannot be told apart from a missing value.
 */
package net.pelvorio.app.bean;

/**
 * One customer row of a batch buy or batch assign list.
 */
public class BatchBuyCustomerBean {
    private long customerId;
    private String customerName;
    private String loanAmount;
    private double price;
    private String applyTime;
    private String buyTime;

    public long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public String getLoanAmount() {
        return loanAmount == null ? "" : loanAmount;
    }

    public double getPrice() {
        return price;
    }

    public String getApplyTime() {
        return applyTime == null ? "" : applyTime;
    }

    public String getBuyTime() {
        return buyTime == null ? "" : buyTime;
    }
}
