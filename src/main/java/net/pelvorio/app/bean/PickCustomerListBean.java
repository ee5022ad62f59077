/*
 * Mutable holder for a customer row that can be picked, combining channel fields (logo, name,
 * code, id), pricing (price, activity price, discount) and customer and loan text. String getters
 * replace null with an empty string, except channelCode, which falls back to "0". The pricing
 * fields are boxed Doubles, so an unset value stays null and is returned as is, which lets callers
 * tell a missing price from zero.
 */
package net.pelvorio.app.bean;

public class PickCustomerListBean {

    private String channelLogo;
    private String channelName;
    private String channelCode;

    private String channelId;


    private Double price;
    private Double activityPrice;
    private Double discount;


    private String time;
    private Long customerId;
    private String customerName;
    private String info;
    private String loanAmt;
    private String loanLimit;

    public String getChannelLogo() {
        return channelLogo == null ? "" : channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public String getChannelName() {
        return channelName == null ? "" : channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * An unset code reads as "0" rather than "", so code that parses or compares it gets a numeric
     * default instead of an empty string.
     */
    public String getChannelCode() {
        return channelCode == null ? "0" : channelCode;
    }

    public Double getActivityPrice() {
        return activityPrice;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * Prefers activityPrice over discount. With activityPrice 8.5 and discount 9.0 it returns 8.5.
     * It returns discount only when activityPrice is null, and that value may itself be null.
     */
    public Double getDiscount() {
        return activityPrice != null ? activityPrice : discount;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    /**
     * Unboxes the Long field, so calling this before setCustomerId has stored a non-null value
     * throws NullPointerException.
     */
    public long getCustomerId() {
        return customerId;
    }

    public String getLoanLimit() {
        return loanLimit == null ? "" : loanLimit;
    }

    public String getLoanAmt() {
        return loanAmt == null ? "" : loanAmt;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setLoanLimit(String loanLimit) {
        this.loanLimit = loanLimit;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setActivityPrice(Double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
