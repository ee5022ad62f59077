/*
 * Carries the details entered for a single-product signing: a long sign id plus a string sign
 * type, expected collection amount, intended loan amount, receipt type, receipt amount and
 * agreements. All amounts are carried as strings, and each field is write-only here.
 */
package net.pelvorio.app.bean.request;

/**
 * @title SetSignTypeInfoRequestBean
 * @describe 单品签约-信息填写
 */
public class SetSignTypeInfoRequestBean extends BaseRequestBean {
    /**
     * signId
     */
    private long signId;

    /**
     * 签约类型
     */
    private String signType;

    /**
     * 预计收款
     */
    private String collectAmount;

    /**
     * 意向放款
     */
    private String intentionLoanAmount;
    /**
     * 凭证种类
     */
    private String receiptType;
    /**
     * 凭证金额
     */
    private String receiptAmount;
    /**
     * 同意签约协议
     */
    private String agreements;

    /**
     * signId is a primitive long, so it defaults to 0 if this setter is never called.
     */
    public void setSignId(long signId) {
        this.signId = signId;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setCollectAmount(String collectAmount) {
        this.collectAmount = collectAmount;
    }

    public void setIntentionLoanAmount(String intentionLoanAmount) {
        this.intentionLoanAmount = intentionLoanAmount;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    /**
     * The agreements are carried as one string, not a list.
     */
    public void setAgreements(String agreements) {
        this.agreements = agreements;
    }
}
