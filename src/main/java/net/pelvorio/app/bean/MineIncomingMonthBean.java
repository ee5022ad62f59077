/*
 * Read-only monthly commission entry with a month label, an amount and a clearing state.
 */
package net.pelvorio.app.bean;

public class MineIncomingMonthBean {
    private String month;
    /**
     * Kept as a double, unlike the text amounts in most of these beans.
     */
    private double commision;
    private int clearingState;//清算状态 0：等待清算；1:清算 完成

    public int getClearingState() {
        return clearingState;
    }

    public String getMonth() {
        return month == null ? "" : month;
    }

    public double getCommision() {
        return commision;
    }
}
