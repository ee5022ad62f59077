/*
 * Read-only contract summary with an id, borrower name, receipt and loan amounts and a contract
 * time; each text getter returns an empty string for null.
 */
package net.pelvorio.app.bean;

public class MineContractBean {
    private long contractId;
    private String borrowerName;
    /**
     * Amounts are text and come back unparsed.
     */
    private String receiptAmount;
    private String loanAmount;
    private String contractTime;

    public String getContractTime() {
        return contractTime == null ? "" : contractTime;
    }

    public long getContractId() {
        return contractId;
    }

    public String getBorrowerName() {
        return borrowerName == null ? "" : borrowerName;
    }

    public String getReceiptAmount() {
        return receiptAmount == null ? "" : receiptAmount;
    }

    public String getLoanAmount() {
        return loanAmount == null ? "" : loanAmount;
    }
}
