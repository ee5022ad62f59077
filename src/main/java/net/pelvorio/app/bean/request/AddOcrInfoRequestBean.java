/*
 * Holds identity-document fields (name, ID number, national, home address, valid date, issuer)
 * plus three image references as a setter-only request object. Every field starts null and stays
 * so until its setter is called, and none is read inside the class.
 */
package net.pelvorio.app.bean.request;

public class AddOcrInfoRequestBean extends BaseRequestBean {

    private  String realName;
    private  String idCard;
    private String national;
    private String homeAddress;
    private String validDate;
    private String issued;
    /**
     * Unlike frontUrl and obverseUrl, this name has no Url suffix, yet the class treats all three
     * the same way, as plain strings.
     */
    private String headPic;
    private  String frontUrl;
    private  String obverseUrl;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public void setObverseUrl(String obverseUrl) {
        this.obverseUrl = obverseUrl;
    }
}
