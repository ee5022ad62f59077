/*
 * Carries a mobile, the code texted to it and the sign it belongs to. All three are Strings and
 * stay null when not set.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of the sign mobile check. signId is a String here.
 */
public class CheckMobileBean extends BaseRequestBean {
    private String mobile;
    private String verifyCode;
    private String signId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }
}
