/*
 * Read-only holder for one order detail row: customer id, customer name, loan amount text and
 * discount rate. Nothing in the class assigns the fields, and each string getter returns an empty
 * string for null.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

public class OrderDetailListBean implements Serializable {
    private long customerId;
    private String loanAmt;
    private double discount;//折扣率
    private String customerName;

    public long getCustomerId() {
        return customerId;
    }

    public double getDiscount() {
        return discount;
    }

    public String getLoanAmt() {
        return loanAmt == null ? "" : loanAmt;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }
}
