/*
 * Carries a texted code and a new mobile; a call that needs only the code can leave newMobile
 * null.
 */
package net.pelvorio.app.bean.request;

/**
 * Shared body of updateMobile and validateMobile.
 */
public class UpdateMobileRequestBean extends BaseRequestBean {
    private String verifyCode;
    private String newMobile;

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }
}
