/*
 * Pairs a bank card number with an id card number for one check; both stay null unless set.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of verifyBankCard.
 */
public class VerifyBankCardRequestBean extends BaseRequestBean {
    private String bankCard;
    private String idCard;

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
