/*
 * Read-only row for a product application entry: borrower name, product name and type, loan amount
 * with its unit, creation time and an integer state. Nothing in the class assigns the fields. Each
 * string getter returns an empty string for null, and id and appIntoState read 0 when unset.
 */
package net.pelvorio.app.bean;

public class ProductIncomingListBean {
    private String loanUserName;
    private long id;
    private String productName;
    private int appIntoState;
    private String loanAmount;
    private String createTime;
    private String productTypeName;
    private String amountUnit;

    public long getId() {
        return id;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public int getAppIntoState() {
        return appIntoState;
    }

    public String getLoanUserName() {
        return loanUserName == null ? "" : loanUserName;
    }

    public String getLoanAmount() {
        return loanAmount == null ? "" : loanAmount;
    }

    public String getProductTypeName() {
        return productTypeName == null ? "" : productTypeName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getAmountUnit() {
        return amountUnit == null ? "" : amountUnit;
    }
}
