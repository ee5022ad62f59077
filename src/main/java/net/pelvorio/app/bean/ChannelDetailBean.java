/*
 * Carries the name, description, logo and banner text of a channel shop; every getter returns an
 * empty string instead of null, so callers need no null checks.
 */
package net.pelvorio.app.bean;

/**
 * Header data of a customer channel shop.
 */
public class ChannelDetailBean {
    private String name;
    private String info;
    private String logo;
    private String banner;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public String getBanner() {
        return banner == null ? "" : banner;
    }
}
