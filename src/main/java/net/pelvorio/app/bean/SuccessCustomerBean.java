/*
 * Read-only customer record with loan days, sign time, name, mobile, a pre-collected amount and an
 * id. Every string getter turns null into "", and id reads 0 when unset.
 */
package net.pelvorio.app.bean;

public class SuccessCustomerBean {
    //派生借款天数
    //入款天数=签约时间-下款时间
    //下款天数=当前时间-下款时间
    private String loanDays;
    //签约时间
    private String signTime;
    //客户姓名
    private String name;
    //客户电话
    private String mobile;
    //预收款金额
    private String preCollectAmount;
    //客户ID
    private long id;

    /**
     * Returns the delivered text as is. None of the day arithmetic in the comments above is done
     * here.
     */
    public String getLoanDays() {
        return loanDays == null ? "" : loanDays;
    }

    public String getSignTime() {
        return signTime == null ? "" : signTime;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getPreCollectAmount() {
        return preCollectAmount == null ? "" : preCollectAmount;
    }

    public long getId() {
        return id;
    }
}
