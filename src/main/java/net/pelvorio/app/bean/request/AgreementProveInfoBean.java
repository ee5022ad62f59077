/*
 * Holds the agreement and proof material tied to one sign id: the URLs both as single strings and
 * as lists, plus flags and an amount for face authentication. String getters turn null into an
 * empty string and list getters turn null into a new empty list, so callers never receive null
 * from them; getFaceAuthAmount is the exception. Several fields, among them needProve,
 * needFaceAuth, faceAuthAmount, remark and needAggrements, have a getter but no setter, so no
 * method of this class ever assigns them.
 */
package net.pelvorio.app.bean.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgreementProveInfoBean extends BaseRequestBean implements Serializable {
    private long signId;
    private int needProve;
    private int verifyState;
    private String agreementUrls;
    private String proveUrls;
    private int needFaceAuth;
    private Double faceAuthAmount;
    private int hasOcr;
    private String remark;
    /**
     * Kept separate from agreementUrls, so setting one does not update the other.
     */
    private List<String> agreementUrlList;
    private List<String> proveUrlList;
    private int needAggrements;

    public long getSignId() {
        return signId;
    }

    public String getAgreementUrls() {
        return agreementUrls == null ? "" : agreementUrls;
    }

    public String getProveUrls() {
        return proveUrls == null ? "" : proveUrls;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public int getNeedProve() {
        return needProve;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

    public void setAgreementUrls(String agreementUrls) {
        this.agreementUrls = agreementUrls;
    }

    public void setProveUrls(String proveUrls) {
        this.proveUrls = proveUrls;
    }

    public int getNeedFaceAuth() {
        return needFaceAuth;
    }

    public Double getFaceAuthAmount() {
        return faceAuthAmount;
    }

    public int getHasOcr() {
        return hasOcr;
    }

    public void setHasOcr(int hasOcr) {
        this.hasOcr = hasOcr;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public List<String> getAgreementUrlList() {
        // A fresh list is returned on each call while the field is null and is not stored, so
        // items added to it are lost; call setAgreementUrlList to keep a list.
        if (agreementUrlList == null) {
            return new ArrayList<>();
        }
        return agreementUrlList;
    }

    public void setAgreementUrlList(List<String> agreementUrlList) {
        this.agreementUrlList = agreementUrlList;
    }

    public List<String> getProveUrlList() {
        if (proveUrlList == null) {
            return new ArrayList<>();
        }
        return proveUrlList;
    }

    public void setProveUrlList(List<String> proveUrlList) {
        this.proveUrlList = proveUrlList;
    }

    public int getNeedAggrements() {
        return needAggrements;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }
}
