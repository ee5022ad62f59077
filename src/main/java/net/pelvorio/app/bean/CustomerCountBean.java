/*
 * Holds two long counts, both zero by default; only customerCount can be changed through a setter.
 */
package net.pelvorio.app.bean;

/**
 * 客户一个条件一个数量的bean
 */
public class CustomerCountBean {
    private long customerCount;
    private long count;

    public long getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(long customerCount) {
        this.customerCount = customerCount;
    }

    public long getCount() {
        return count;
    }
}
