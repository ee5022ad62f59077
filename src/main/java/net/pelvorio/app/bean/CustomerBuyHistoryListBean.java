/*
 * One purchase history entry with a batch number, number, amount, time and user name, all
 * read-only. String getters return an empty string for null, and amount reads 0.0 when unset.
 */
package net.pelvorio.app.bean;

public class CustomerBuyHistoryListBean {

    private String batchNo;
    private String number;
    private double amount;
    private String createTime;
    private String userRealName;

    public String getNumber() {
        return number == null ? "" : number;
    }

    public double getAmount() {
        return amount;
    }

    public String getBatchNo() {
        return batchNo == null ? "" : batchNo;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getUserRealName() {
        return userRealName == null ? "" : userRealName;
    }
}
