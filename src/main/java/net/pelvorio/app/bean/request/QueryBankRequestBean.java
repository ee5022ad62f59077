/*
 * Describes the bank account to query: which bank it is, how to log in, and which sign the query
 * belongs to.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of a bank balance query.
 */
public class QueryBankRequestBean extends BaseRequestBean {
    /**
     * bankCode and bankName are set separately, and nothing here checks that they match.
     */
    private String bankCode;
    private String bankName;
    private String logoUrl;
    private String password;
    private String loginType;
    /**
     * A primitive long, 0 when not set.
     */
    private long signId;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }
}
