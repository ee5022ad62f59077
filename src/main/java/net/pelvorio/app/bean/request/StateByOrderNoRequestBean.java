/*
 * Asks for a deduction status by a string order number, which stays null until set.
 */
package net.pelvorio.app.bean.request;

/**
 * @title StateByOrderNoRequestBean
 * @describe 查询扣款状态
 */
public class StateByOrderNoRequestBean extends BaseRequestBean {

    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
