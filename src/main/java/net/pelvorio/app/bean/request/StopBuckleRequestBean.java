/*
 * Asks to stop deduction for a signed item by sign id and int period number, with a reason text.
 */
package net.pelvorio.app.bean.request;

/**
 * @title StopBuckleRequestBean
 * @describe 停止扣款请求bean
 **/

public class StopBuckleRequestBean extends BaseRequestBean {

    /**
     * 签约成功id
     */
    private long signId;
    /**
     * 期次
     */
    private int periodNo;
    /**
     * 取消原因
     */
    private String cancelReson;

    public long getSignId() {
        return signId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

    public int getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(int periodNo) {
        this.periodNo = periodNo;
    }

    /**
     * Only the reason is guarded against null; the sign id and period are primitives that read as
     * 0 when unset.
     */
    public String getCancelReson() {
        return cancelReson == null ? "" : cancelReson;
    }

    public void setCancelReson(String cancelReson) {
        this.cancelReson = cancelReson;
    }

}
