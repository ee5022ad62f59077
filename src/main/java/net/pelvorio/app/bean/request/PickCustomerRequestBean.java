/*
 * Collects the filters for picking a customer (price, channel, apply time, vocation, loan limit,
 * house, visa and car) plus a page number. Unlike most beans here, every field has both a getter
 * and a setter, and each string getter replaces null with a default. It declares Serializable
 * itself while also extending BaseRequestBean.
 */
package net.pelvorio.app.bean.request;

import java.io.Serializable;

/**
 * @title PickCustomerRequestBean
 * @describe 捡客户请求bean
 **/

public class PickCustomerRequestBean extends BaseRequestBean implements Serializable {

    /**
     * 价格
     */
    private String price;
    /**
     * 渠道id
     */
    private String channelId;
    /**
     * 申请时间
     */
    private int applyTime;
    /**
     * 从事行业
     */
    private String vocation;
    /**
     * 贷款额度
     */
    private String loanLimit;
    /**
     * 房产
     */
    private String house;
    /**
     * 签证
     */
    private String visa;
    /**
     * 车产
     */
    private String car;

    private long page;

    /**
     * Falls back to the string "0" rather than an empty string; a fresh bean returns "0" here.
     */
    public String getPrice() {
        return price == null ? "0" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Uses the same "0" default as price, so an unset channel reads as "0" while the other string
     * filters read as "".
     */
    public String getChannelId() {
        return channelId == null ? "0" : channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * applyTime is a primitive int, so this returns 0 when no setter has been called.
     */
    public int getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(int applyTime) {
        this.applyTime = applyTime;
    }

    public String getVocation() {
        return vocation == null ? "" : vocation;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    public String getLoanLimit() {
        return loanLimit == null ? "" : loanLimit;
    }

    public void setLoanLimit(String loanLimit) {
        this.loanLimit = loanLimit;
    }

    public String getHouse() {
        return house == null ? "" : house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getVisa() {
        return visa == null ? "" : visa;
    }

    public void setVisa(String visa) {
        this.visa = visa;
    }

    public String getCar() {
        return car == null ? "" : car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public long getPage() {
        return page;
    }

    public void setPage(long page) {
        this.page = page;
    }

}
