/*
 * Holds one list or detail entry: pay state, amount and failure message, set through the full
 * constructor or through the individual setters.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * 流程列表/详情的Bean
 */
public class ListHuakouAndDetailBean implements Serializable {
    /**订单支付状态*/
    private int payState;

    /**金额*/
    private double amount;

    /**失败原因*/
    private String failureMsg;

    /**
     * Leaves payState at 0, amount at 0.0 and failureMsg as null.
     */
    public ListHuakouAndDetailBean(){}

    public ListHuakouAndDetailBean(int payState, double amount, String failureMsg) {
        this.payState = payState;
        this.amount = amount;
        this.failureMsg = failureMsg;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns "" instead of a stored null, including a null passed to the constructor or the
     * setter.
     */
    public String getFailureMsg() {
        return null == failureMsg ? "" : failureMsg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }
}
