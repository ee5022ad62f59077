/*
 * An immutable triple of periods, interest and rebate text that forms one rebate rule, as returned
 * in ProductInfoBean.getRuleList. Only the constructor sets the values, and each getter returns an
 * empty string for null.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

public class ProductRebateRuleBean implements Serializable {
    private String periods;
    private String interest;
    private String rebate;

    public ProductRebateRuleBean(String periods, String interest, String rebate) {
        this.periods = periods;
        this.interest = interest;
        this.rebate = rebate;
    }

    public String getPeriods() {
        return periods == null ? "" : periods;
    }

    public String getInterest() {
        return interest == null ? "" : interest;
    }

    public String getRebate() {
        return rebate == null ? "" : rebate;
    }
}
