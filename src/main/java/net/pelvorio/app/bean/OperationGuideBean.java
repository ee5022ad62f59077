/*
 * Read-only manual category entry with an id, name and logo URL; null text reads as an empty
 * string.
 */
package net.pelvorio.app.bean;

public class OperationGuideBean {
    private String manualTypeName;
    private String manualTypeLogoUrl;
    private long manualTypeId;

    public long getManualTypeId() {
        return manualTypeId;
    }

    public String getManualTypeName() {
        return manualTypeName == null ? "" : manualTypeName;
    }

    public String getManualTypeLogoUrl() {
        return manualTypeLogoUrl == null ? "" : manualTypeLogoUrl;
    }
}
