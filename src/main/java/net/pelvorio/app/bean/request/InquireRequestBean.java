/*
 * Names the person to look up by real name and id card number; both are Strings that stay null
 * unless set.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of the business and law inquiries.
 */
public class InquireRequestBean extends BaseRequestBean {
    private String realName;
    private String idCard;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
