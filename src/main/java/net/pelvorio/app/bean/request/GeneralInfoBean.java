/*
 * Presents a read-only view of channel, contact, location, asset, income and loan fields for one
 * record. It has no setters and no constructor, so no method here assigns any field. Every String
 * getter maps null to an empty string, discount and price are primitive doubles that read 0.0 when
 * unset, and userId is an untyped Object returned as it is.
 */
package net.pelvorio.app.bean.request;

import java.io.Serializable;

public class GeneralInfoBean implements Serializable {
    private String channelName;
    private String channelId;
    private String channelCode;
    private String channelLogo;
    private String followState;
    private String city;
    private String mobile;
    /**
     * Primitive double, so 0.0 comes back both when the value was absent and when it really was
     * zero.
     */
    private double discount;
    /**
     * Held as text, unlike discount and price, so the amount keeps whatever formatting it arrived
     * with.
     */
    private String loanAmt;
    private String house;
    private String realName;
    private String province;
    private String car;
    private double price;
    private String monthIncome;
    private String loanLimit;
    private String socialSecurity;
    private String applyTime;
    private String isSelf;
    private String userRealName;
    /**
     * Declared as Object, so it may hold a number, a string or null. Callers must check its type
     * before use, and getUserId substitutes no default.
     */
    private Object userId;

    public String getChannelName() {
        return channelName == null ? "" : channelName;
    }

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public String getChannelLogo() {
        return channelLogo == null ? "" : channelLogo;
    }

    public String getFollowState() {
        return followState == null ? "" : followState;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public double getDiscount() {
        return discount;
    }

    public String getLoanAmt() {
        return loanAmt == null ? "" : loanAmt;
    }

    public String getHouse() {
        return house == null ? "" : house;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCar() {
        return car == null ? "" : car;
    }

    public double getPrice() {
        return price;
    }

    public String getMonthIncome() {
        return monthIncome == null ? "" : monthIncome;
    }

    public String getLoanLimit() {
        return loanLimit == null ? "" : loanLimit;
    }

    public String getSocialSecurity() {
        return socialSecurity == null ? "" : socialSecurity;
    }

    public String getApplyTime() {
        return applyTime == null ? "" : applyTime;
    }

    public String getIsSelf() {
        return isSelf == null ? "" : isSelf;
    }

    public String getUserRealName() {
        return userRealName == null ? "" : userRealName;
    }

    public Object getUserId() {
        return userId;
    }

    public String getChannelCode() {
        return channelCode == null ? "" :channelCode;
    }
}
