/*
 * Holds the fields every request body shares; the other request beans extend it, so a value set
 * here goes along with each of them. Only token and deviceSn can be read back; the rest are
 * write-only.
 */
package net.pelvorio.app.bean.request;

/**
 * @title BaseRequestBean
 * @describe 公共请求参数bean
 * Subclasses must not declare fields of the same names: Gson refuses duplicate JSON names.
 */
public class BaseRequestBean {

    private String token;
    private String deviceSn;
    private String location;//经度,纬度
    private String area;
    private String cityCode;
    /**
     * Primitive, so an offset that is never set is 0, not absent.
     */
    private long offset;
    private String deviceType;
    private String bsVersion;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * 设备类型，固定为 android
     */
    public void setDeviceType() {
        // Takes no argument, so the value can only ever be "android"; until this is called,
        // deviceType stays null.
        this.deviceType = "android";
    }

    public void setBsVersion(String bsVersion) {
        this.bsVersion = bsVersion;
    }
}
