/*
 * Adds a device system string to the base request and overrides the inherited device serial
 * accessors so that reading either one never yields null.
 */
package net.pelvorio.app.bean.request;

/**
 * @title LogoutRequestBean
 * @describe 退出登录请求bean
 **/

public class LogoutRequestBean extends BaseRequestBean {

    private String deviceSys;

    public String getDeviceSys() {
        return deviceSys == null ? "" : deviceSys ;
    }

    public void setDeviceSys(String deviceSys) {
        this.deviceSys = deviceSys;
    }

    @Override
    public String getDeviceSn() {
        // A null from the parent getter becomes an empty string.
        return super.getDeviceSn() == null ? "" : super.getDeviceSn() ;
    }

    /**
     * Stores nothing here; the value is kept by the parent class.
     */
    @Override
    public void setDeviceSn(String deviceSn) {
        super.setDeviceSn(deviceSn);
    }
}
