/*
 * Gathers the bank fields for three related calls in one bean, so each call sets only the fields
 * it needs and leaves the rest unset.
 */
package net.pelvorio.app.bean.request;

/**
 * Shared body of getBankLoginType, sendBankSms and submitBankSmsCode.
 */
public class BankRequestBean extends BaseRequestBean {
    private String bankName;
    /**
     * A primitive long, so a signId that is never set holds 0 rather than being absent.
     */
    private long signId;
    private String queryId;
    private String taskId;
    private String smsCode;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
