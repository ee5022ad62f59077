/*
 * Carries the applicant's basic data for an application: id, real name, id card number, mobile,
 * company city and address, referrer, both id card image URLs, apply address and an Integer type.
 * Each field is set through its own setter, and none is read back in this class.
 */
package net.pelvorio.app.bean.request;

/**
 * @title SavePersonalInfoRequestBean
 * @describe 保存用户基本数据请求bean
 */
public class SavePersonalInfoRequestBean extends BaseRequestBean {

    /**
     * 进件申请id
     */
    private Long applyId;
    /**
     * 用户姓名
     */
    private String userRealName;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 所在公司所在城市
     */
    private String city;
    /**
     * 所在公司地址
     */
    private String address;
    /**
     * 推荐人
     */
    private String refreeName;
    /**
     * 身份证正面地址
     */
    private String idCardPositiveUrl;
    /**
     * 身份证反面地址
     */
    private String idCardReverseUrl;
    /**
     * 申请地址
     */
    private String applyAddress;
    /**
     * 进件类型
     */
    private Integer type;

    /**
     * applyId is a Long wrapper, so an unset id stays null rather than 0.
     */
    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRefreeName(String refreeName) {
        this.refreeName = refreeName;
    }

    public void setIdCardPositiveUrl(String idCardPositiveUrl) {
        this.idCardPositiveUrl = idCardPositiveUrl;
    }

    public void setIdCardReverseUrl(String idCardReverseUrl) {
        this.idCardReverseUrl = idCardReverseUrl;
    }

    public void setApplyAddress(String applyAddress) {
        this.applyAddress = applyAddress;
    }

    /**
     * type is an Integer and stays null until this setter is called.
     */
    public void setType(Integer type) {
        this.type = type;
    }
}
