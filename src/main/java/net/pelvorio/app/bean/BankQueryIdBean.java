/*
 * Adds a single queryId to the token and device info from BaseRequestBean; the getter returns ""
 * while queryId is unset.
 */
package net.pelvorio.app.bean;

import net.pelvorio.app.bean.request.BaseRequestBean;

/**
 * Both the body of getBankInfoDetail and the payload of queryBank, which is why it extends the
 * request base bean.
 */
public class BankQueryIdBean extends BaseRequestBean {
    private String queryId;

    public String getQueryId() {
        return queryId == null ? "" : queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }
}
