/*
 * Identifies the order for a manual deduction by a long id, which stays 0 if never set.
 */
package net.pelvorio.app.bean.request;

/**
 * @title ManualDeductRequestBean
 * @describe 手动扣款请求bean
 **/

public class ManualDeductRequestBean extends BaseRequestBean {

    private long orderId;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
