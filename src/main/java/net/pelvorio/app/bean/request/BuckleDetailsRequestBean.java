/*
 * Carries a page number together with huakou type, time and state, each with a getter and a
 * setter. Only the time getter maps null to an empty string; the numeric fields read 0 when unset.
 */
package net.pelvorio.app.bean.request;

public class BuckleDetailsRequestBean extends BaseRequestBean {
    private int huakouType;
    private String huakouTime;
    private int huakouState;
    /**
     * A long that starts at 0 until setPage is called; this class applies no lower bound.
     */
    private long page;

    public long getPage() {
        return page;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public int getHuakouType() {
        return huakouType;
    }

    public void setHuakouType(int huakouType) {
        this.huakouType = huakouType;
    }

    public int getHuakouState() {
        return huakouState;
    }

    public void setHuakouState(int huakouState) {
        this.huakouState = huakouState;
    }

    public String getHuakouTime() {
        return huakouTime == null ? "" : huakouTime;
    }

    public void setHuakouTime(String huakouTime) {
        this.huakouTime = huakouTime;
    }
}
