/*
 * Read-only policy order row with a deduction-button flag that can be changed; text getters map
 * null to an empty string.
 */
package net.pelvorio.app.bean;

public class MinePolicyBean {
    private long orderId;
    private String date;
    private String realName;
    private String insureName;
    private String insuredAmount;
    private String insuredFee;
    private int showDeductBtn; // =1表示显示，0表示不显示
    private int state; // 0:缴费待确认 2:缴费中 1:缴费失败 4:缴费成功 5:在保

    public long getOrderId() {
        return orderId;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getInsuredFee() {
        return insuredFee == null ? "" : insuredFee;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getInsuredAmount() {
        return insuredAmount == null ? "" : insuredAmount;
    }

    public String getInsureName() {
        return insureName == null ? "" : insureName;
    }

    public int getState() {
        return state;
    }

    public int getShowDeductBtn() {
        return showDeductBtn;
    }

    /**
     * The only setter in this class, so showDeductBtn is the one field code can change after the
     * object is filled.
     */
    public void setShowDeductBtn(int showDeductBtn) {
        this.showDeductBtn = showDeductBtn;
    }
}
