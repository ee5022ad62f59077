/*
 * Collects the inputs for one create request: huakou type, product id and name, a sign id, an
 * expected amount, an execute time, an agreement flag, and agreement and proof URL strings. The
 * String getters return an empty string for null, while the numeric getters return the primitive
 * default 0 when a field is unset.
 */
package net.pelvorio.app.bean.request;

public class BuckleCreateRequestBean extends BaseRequestBean {
    private int huakouType;
    private long productId;
    private String productName;
    private int agreeExecute;
    /**
     * Can only be written: unlike most fields it has a setter but no getter, and proveUrls is the
     * same.
     */
    private String agreementUrls;
    private String proveUrls;
    private long signId;
    /**
     * Held as text rather than a number, so no rounding or parsing happens here; an unset value
     * reads back as an empty string.
     */
    private String expectAmount;
    private String executeTime;

    public int getAgreeExecute() {
        return agreeExecute;
    }

    public void setAgreeExecute(int agreeExecute) {
        this.agreeExecute = agreeExecute;
    }

    public long getSignId() {
        return signId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

    public String getExpectAmount() {
        return expectAmount == null ? "" : expectAmount;
    }

    public void setExpectAmount(String expectAmount) {
        this.expectAmount = expectAmount;
    }

    public String getExecuteTime() {
        return executeTime == null ? "" : executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public int getHuakouType() {
        return huakouType;
    }

    public void setHuakouType(int huakouType) {
        this.huakouType = huakouType;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAgreementUrls(String agreementUrls) {
        this.agreementUrls = agreementUrls;
    }

    public void setProveUrls(String proveUrls) {
        this.proveUrls = proveUrls;
    }
}
