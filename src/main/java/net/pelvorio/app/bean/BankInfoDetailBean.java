/*
 * Holds the outcome of one bank balance query: the bank and card, the account holder, a logo url,
 * the balance range and query time, a numeric state with its description, the task id and any
 * error message. There are no setters, so the fields can only be filled reflectively, for example
 * by a JSON parser. state is a primitive int, so a missing value reads as 0 rather than null, and
 * nothing here says which number means success.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * Result of a bank balance query. Serializable, because it is passed to the result screen in an
 * Intent; String getters return "" for null.
 */
public class BankInfoDetailBean implements Serializable {
    private String bankName;
    private String bankCard;
    private String realName;
    private String logoUrl;
    private String balanceRange;
    private String queryTime;
    private int state;
    private String stateDesc;
    private String taskId;
    private String errorMsg;

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public String getBankCard() {
        return bankCard == null ? "" : bankCard;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getLogoUrl() {
        return logoUrl == null ? "" : logoUrl;
    }

    public String getBalanceRange() {
        return balanceRange == null ? "" : balanceRange;
    }

    public String getQueryTime() {
        return queryTime == null ? "" : queryTime;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc == null ? "" : stateDesc;
    }

    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }
}
