/*
 * Holds one remaining amount as a string; the getter maps null to empty, and the setter stores the
 * value unchanged.
 */
package net.pelvorio.app.bean;

public class BuckleSettingBean {

    private String remainAmount;

    public String getRemainAmount() {
        return remainAmount == null ? "" : remainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }
}
