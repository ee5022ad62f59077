/*
 * Gathers borrower name, ID card, mobile and address with loan and receipt figures into one
 * request object, filled field by field through setters. No getters exist here, so the class never
 * reads its own fields.
 */
package net.pelvorio.app.bean.request;

public class AddContractRequestBean extends BaseRequestBean {
    private  String borrowerName;
    private  String borrowerIdCard;
    private  String borrowerMobile;
    private  String borrowerAddress;
    /**
     * Boxed Double, so an amount that is never set stays null rather than 0.0; receiptAmount
     * behaves the same way.
     */
    private  Double loanAmount;
    /**
     * Primitive int, so an unset receipt type reads as 0 rather than null.
     */
    private  int receiptType;
    private  Double receiptAmount;

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    public void setBorrowerIdCard(String borrowerIdCard) {
        this.borrowerIdCard = borrowerIdCard;
    }

    public void setBorrowerMobile(String borrowerMobile) {
        this.borrowerMobile = borrowerMobile;
    }

    public void setBorrowerAddress(String borrowerAddress) {
        this.borrowerAddress = borrowerAddress;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public void setReceiptAmount(Double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }
}
