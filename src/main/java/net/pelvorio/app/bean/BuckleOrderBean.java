/*
 * Read-only list row for one order: id, holder name and mobile, start and end times, collected
 * amount, and four integer state codes. String getters map null to "". The primitive fields read
 * as 0 when the response leaves them out, so 0 serves both as a real code and as the missing
 * value. There are no setters, so instances come only from reflective parsing.
 */
package net.pelvorio.app.bean;

/**
 * One row of the buckle (划扣) order list.
 */
public class BuckleOrderBean {
    private long id;
    private String realName;
    private String mobile;
    private String startTime;
    private String endTime;
    private double collectAmount;
    private int extendState;
    private int verifyState;
    private int signType;
    private int huakouStatus;

    public long getId() {
        return id;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public double getCollectAmount() {
        return collectAmount;
    }

    public int getExtendState() {
        return extendState;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public int getSignType() {
        return signType;
    }

    public int getHuakouStatus() {
        return huakouStatus;
    }
}
