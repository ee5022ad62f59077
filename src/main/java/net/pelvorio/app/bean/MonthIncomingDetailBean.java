/*
 * Read-only monthly income summary with counts, clearing state, a rebate amount and a list of
 * detail entries.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class MonthIncomingDetailBean {
    private int lendedCount;
    private int clearingState;
    private int intoCount;
    private double rebateAmount;
    private List<IncomingDetailBean> detail;

    public int getLendedCount() {
        return lendedCount;
    }

    public int getClearingState() {
        return clearingState;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    public int getIntoCount() {
        return intoCount;
    }

    /**
     * A null detail list yields a new empty list on each call, so additions to it are not stored.
     */
    public List<IncomingDetailBean> getDetail() {
        if (detail == null) {
            return new ArrayList<>();
        }
        return detail;
    }
}
