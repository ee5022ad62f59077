/*
 * Adds one int banner type to the base request; if it is left unset, it stays 0.
 */
package net.pelvorio.app.bean.request;

public class BannerRequestBean extends BaseRequestBean {
    private int bannerType;

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }
}
