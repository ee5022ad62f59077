/*
 * Holds a single int service fee type with a getter and setter; if unset, it reads as 0.
 */
package net.pelvorio.app.bean.request;

public class ServiceFeeTypeRequestBean extends BaseRequestBean {
    /**
     * 服务费类型
     */
    private int serviceFeeType;

    public int getServiceFeeType() {
        return serviceFeeType;
    }

    public void setServiceFeeType(int serviceFeeType) {
        this.serviceFeeType = serviceFeeType;
    }
}
