/*
 * Bundles a bank card, a bank mobile number and a verification code with a full set of
 * identity-document details, a city number, a sign address, three image URLs, an in-customer id
 * and a trade number into one request. All nineteen fields are set only through setters, and this
 * class reads none of them back.
 */
package net.pelvorio.app.bean.request;

public class CheckBankCardMobileRequestBean extends BaseRequestBean {

    private String bankMobile;
    private String bankCard;
    private String verifyCode;
    private String cityNo;
    private String signAddress;
    private String realName;
    private String idCard;
    /**
     * Primitive int, so an unset gender reads 0, which cannot be told apart from an explicit 0;
     * origin behaves the same way.
     */
    private int gender;
    private String birthDate;
    private String ethnicity;
    private String homeAddress;
    /**
     * Plain text kept unparsed alongside birthDate; no date format is checked here.
     */
    private String duration;
    private String authority;
    private int origin;
    private String cardFrontUrl;
    private String cardBackUrl;
    private String headImgUrl;
    /**
     * A long that defaults to 0 when setInCustomerId is never called.
     */
    private long inCustomerId;
    /**
     * Free text; no format or uniqueness check is made here.
     */
    private String tradeNo;

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setCardFrontUrl(String cardFrontUrl) {
        this.cardFrontUrl = cardFrontUrl;
    }

    public void setCardBackUrl(String cardBackUrl) {
        this.cardBackUrl = cardBackUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setInCustomerId(long inCustomerId) {
        this.inCustomerId = inCustomerId;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
