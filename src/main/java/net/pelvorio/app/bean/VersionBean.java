/*
 * Carries the latest version details read from a response. Every getter maps a null field to "",
 * so callers can compare the strings without null checks.
 */
package net.pelvorio.app.bean;

/**
 * Latest app version. isForce is "YES" when versions below forceVersionCode must update.
 */
public class VersionBean {
    private String version;
    private String desc; //以;分隔
    private String isForce;
    /**
     * Kept as a String, so any numeric comparison with the installed version code has to parse it
     * first; an absent value reads as "".
     */
    private String forceVersionCode;
    private String url; //安装包下载地址

    public String getVersion() {
        return version == null ? "" : version;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getIsForce() {
        return isForce == null ? "" : isForce;
    }

    public String getForceVersionCode() {
        return forceVersionCode == null ? "" : forceVersionCode;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
