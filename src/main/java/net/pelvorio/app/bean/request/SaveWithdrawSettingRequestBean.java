/*
 * Records withdrawal settings for an application: application id, business hall, the name and
 * mobile registered with the bank, the bank card, and the withdrawal city. The setters appear in a
 * different order from the fields, but each one writes only its matching field.
 */
package net.pelvorio.app.bean.request;

/**
 * @title SaveWithdrawSettingRequestBean
 * @describe 添加提现设置请求bean
 */
public class SaveWithdrawSettingRequestBean extends BaseRequestBean {

    /**
     * 进件申请id
     */
    private Long applyId;
    /**
     * 营业部
     */
    private String businessHall;
    /**
     * 银行预留人姓名
     */
    private String bankUserName;
    /**
     * 银行预留人手机号
     */
    private String bankUserMobile;
    /**
     * 提现银行卡
     */
    private String bankCard;
    /**
     * 提现城市
     */
    private String city;

    /**
     * applyId is a Long wrapper, so it stays null until set.
     */
    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public void setBankUserMobile(String bankUserMobile) {
        this.bankUserMobile = bankUserMobile;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBusinessHall(String businessHall) {
        this.businessHall = businessHall;
    }

}
