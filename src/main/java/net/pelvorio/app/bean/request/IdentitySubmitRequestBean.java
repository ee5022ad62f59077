/*
 * Collects a person's name and id card number, with the urls of the card's two sides and further
 * images, for one identity review. All fields are Strings and stay null when unset.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of the identity review.
 */
public class IdentitySubmitRequestBean extends BaseRequestBean {
    private String realName;
    private String idCard;
    private String idCardFrontUrl;
    private String idCardReverseUrl;
    private String personIdCard;
    /**
     * other1 to other3 are set independently, so any of them may be left null.
     */
    private String other1;
    private String other2;
    private String other3;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public void setIdCardReverseUrl(String idCardReverseUrl) {
        this.idCardReverseUrl = idCardReverseUrl;
    }

    public void setPersonIdCard(String personIdCard) {
        this.personIdCard = personIdCard;
    }

    public void setOther1(String other1) {
        this.other1 = other1;
    }

    public void setOther2(String other2) {
        this.other2 = other2;
    }

    public void setOther3(String other3) {
        this.other3 = other3;
    }
}
