/*
 * Asks for a code to be texted to a mobile, and type picks the purpose.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of sendSms. type: 0 login, 1 current mobile, 2 new mobile, 3 apply to use, 5 sign, 8 SMS login.
 */
public class SendSmsRequestBean extends BaseRequestBean {
    private String mobile;
    /**
     * A primitive int, so a bean whose type is never set sends 0.
     */
    private int type;
    private String regVersion;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRegVersion(String regVersion) {
        this.regVersion = regVersion;
    }
}
