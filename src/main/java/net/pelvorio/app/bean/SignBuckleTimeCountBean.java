/*
 * Read-only counts and states held as Integer, so each of those getters can return null when a
 * value was not filled in. Only applyTime is turned into "" when null.
 */
package net.pelvorio.app.bean;

public class SignBuckleTimeCountBean {
    private Integer signTimes;
    private Integer huakouTimes;
    private String applyTime;
    private Integer signCount;
    private Integer isUnread;
    private Integer userAttestState;

    public Integer getSignTimes() {
        return signTimes;
    }

    public Integer getHuakouTimes() {
        return huakouTimes;
    }

    public Integer getSignCount() {
        return signCount;
    }

    public Integer getIsUnread() {
        return isUnread;
    }

    public Integer getUserAttestState() {
        return userAttestState;
    }

    public String getApplyTime() {
        return applyTime == null ? "" : applyTime;
    }

}
