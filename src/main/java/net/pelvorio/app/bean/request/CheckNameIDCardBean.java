/*
 * Holds a person's details and id card image URLs as a request body extending BaseRequestBean.
 * Values can only be set, since the class has no getters. Any field left unset keeps its Java
 * default: null for strings and 0 for the ints.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of the name and id card check; the id card is sent as "idcard".
 */
public class CheckNameIDCardBean extends BaseRequestBean {
    private String realName;
    private String idcard;
    /**
     * gender and origin are stored as given with no range check, so an unset one stays 0.
     */
    private int gender;
    /**
     * birthDate is kept as a raw string, so its format is whatever the caller supplies.
     */
    private String birthDate;
    private String ethnicity; //民族
    private String homeAddress;
    private String duration; //有效期
    private String hkAddress;
    private int origin;
    /**
     * The image fields store URL strings exactly as passed, with no validation.
     */
    private String cardFrontUrl;
    private String cardBackUrl;
    private String headImgUrl;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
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

    public void setHkAddress(String hkAddress) {
        this.hkAddress = hkAddress;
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
}
