/*
 * Carries a submission response: a message, an integer state and a batch number, with the string
 * getters returning "" instead of null.
 */
package net.pelvorio.app.bean;

/**
 * 客户提交后返回bean
 */

public class CustomerCommonnBean {
    private String msg;
    private int state;
    private String batchNo;

    public String getMsg() {
        return null == msg ? "" : msg;
    }

    public int getState() {
        return state;
    }

    public String getBatchNo() {
        return null == batchNo ? "" : batchNo;
    }
}
