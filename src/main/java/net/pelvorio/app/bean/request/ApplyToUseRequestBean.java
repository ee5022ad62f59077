/*
 * Adds the applicant's name, mobile and verify code to the shared BaseRequestBean fields. The
 * setters only store the values; nothing here checks them.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of the apply-to-use request.
 */
public class ApplyToUseRequestBean extends BaseRequestBean {
    private String applyUserName;
    private String mobile;
    private String verifyCode;

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
