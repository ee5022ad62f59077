/*
 * Holds a bank card check result: a support flag, an int state and a limit message. The message
 * reads as "" when null.
 */
package net.pelvorio.app.bean;

public class VerifyBankCardBean {

    /**
     * isSupport : true
     * state : 1
     * limitMsg : 限额5000/笔，3000/单日
     */

    private boolean isSupport;
    private int state;
    private String limitMsg;

    public boolean isIsSupport() {
        return isSupport;
    }

    public void setIsSupport(boolean isSupport) {
        this.isSupport = isSupport;
    }

    /**
     * Reads 0 when the state was never set.
     */
    public int getState() {
        return state;
    }

    public String getLimitMsg() {
        return limitMsg == null ? "" : limitMsg;
    }

}
