/*
 * Carries an order number, a user's real name, an ID card number, a bank mobile number, a bank
 * card number and a verification code as one request object. Each field is written only through
 * its setter, and the class itself reads none of them.
 */
package net.pelvorio.app.bean.request;

public class ActivateSendCodeRequestBean extends BaseRequestBean {
    private  String orderNo;
    private  String userRealName;
    private  String idCard;
    private  String bankMobile;
    private  String bankCard;
    private  String verifyCode;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
