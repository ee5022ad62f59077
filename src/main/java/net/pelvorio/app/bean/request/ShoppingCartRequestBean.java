/*
 * Holds every field the cart and customer calls may need in one bean, so each call sets only a few
 * and leaves the rest at null or 0.
 */
package net.pelvorio.app.bean.request;

/**
 * Shared body of the cart and customer calls.
 */
public class ShoppingCartRequestBean extends BaseRequestBean {
    private long customerId;
    private String name;
    private String customerName;
    /**
     * discount, price and loanAmt are Strings, so amounts pass through in whatever format the
     * caller gives.
     */
    private String discount;
    private String price;
    private String loanAmt;
    /**
     * The caller chooses the values of operate and type; when unset, both hold 0.
     */
    private int operate;
    private int type;
    private long userId;
    private String userRealName;

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }
}
