/*
 * Adds a search condition and a sign state to the shared request fields; both are Strings and stay
 * null when not set.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of the buckle order list; offset comes from BaseRequestBean.
 */
public class BuckleOrdersRequestBean extends BaseRequestBean {
    private String condition;
    private String signState;

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }
}
