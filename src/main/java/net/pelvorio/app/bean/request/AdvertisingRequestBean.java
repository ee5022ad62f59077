/*
 * Holds a device system string and a resolution string; unlike its sibling beans, it extends no
 * base class.
 */
package net.pelvorio.app.bean.request;

public class AdvertisingRequestBean {
    private String deviceSys;
    private String resolution;

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setDeviceSys(String deviceSys) {
        this.deviceSys = deviceSys;
    }
}
