/*
 * Adds the mobile, its texted code, the device system, appId and a version string to the shared
 * fields.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of login and register; deviceSn comes from BaseRequestBean.
 */
public class LoginRequestBean extends BaseRequestBean {
    private String mobile;
    private String verifyCode;
    private String deviceSys;
    private String appId; //推送id
    /**
     * All fields are Strings with no checks, so a missing verify code simply stays null.
     */
    private String regVersion;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setDeviceSys(String deviceSys) {
        this.deviceSys = deviceSys;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRegVersion(String regVersion) {
        this.regVersion = regVersion;
    }
}
