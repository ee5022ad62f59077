/*
 * Wraps one Integer charge state, which is null when not set.
 */
package net.pelvorio.app.bean;

public class StateByOrderNoBean {
    //	Integer	交易状态 0失败1成功
    private Integer chargeState;

    public Integer getChargeState() {
        return chargeState;
    }


}
