/*
 * Covers two charge calls with one set of optional Strings, and each caller sets only the fields
 * its call uses. Every field is a String, including the amounts and prices, so this class applies
 * no rounding or number format.
 */
package net.pelvorio.app.bean.request;

/**
 * Shared body of chargeAuth and charge, built by the discounts ChargeAuthModel and
 * TokenRechargeModel. Unset fields are left out of the JSON.
 */
public class ChargeRequestBean extends BaseRequestBean {
    private String bankCardNo;
    /**
     * This amount, like fixedPrice and price, passes through exactly as the caller formats it; for
     * example, "100.00" stays "100.00".
     */
    private String rechargeAmount;
    private String fixedPrice;
    private String type;
    private String phoneNumber;
    private String productorderId;
    private String price;
    private String orderNo;
    private String verifyCode;
    private String userType;
    private String userPassword;

    public void setBankCardNo(String bankCardNo) { this.bankCardNo = bankCardNo; }

    public void setRechargeAmount(String rechargeAmount) { this.rechargeAmount = rechargeAmount; }

    public void setFixedPrice(String fixedPrice) { this.fixedPrice = fixedPrice; }

    public void setType(String type) { this.type = type; }

    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public void setProductorderId(String productorderId) { this.productorderId = productorderId; }

    public void setPrice(String price) { this.price = price; }

    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }

    public void setVerifyCode(String verifyCode) { this.verifyCode = verifyCode; }

    public void setUserType(String userType) { this.userType = userType; }

    public void setUserPassword(String userPassword) { this.userPassword = userPassword; }
}
