/*
 * Saves image URLs for an application: an application id, an id card URL, a withdrawal card URL
 * and a list of business licence URLs.
 */
package net.pelvorio.app.bean.request;

import java.util.ArrayList;
import java.util.List;

/**
 * @title SaveImageRequestBean
 * @describe 保存图片请求bean
 */
public class SaveImageRequestBean extends BaseRequestBean {

    /**
     * 进件申请id
     */
    private Long applyId;
    /**
     * 身份证图片url
     */
    private String idCardUrl;
    /**
     * 提现银行卡图片url
     */
    private String withDrawCardUrl;
    /**
     * 营业执照图片url
     */
    private List<String> businessUrl;

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public void setIdCardUrl(String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public void setWithDrawCardUrl(String withDrawCardUrl) {
        this.withDrawCardUrl = withDrawCardUrl;
    }

    public void setBusinessUrl(List<String> businessUrl) {
        this.businessUrl = businessUrl;
    }

    /**
     * When businessUrl is null, this returns a new empty list that is not stored, so adding to it
     * leaves the bean unchanged; otherwise it returns the stored list itself, and changes to it
     * are visible in the bean.
     */
    public List<String> getBusinessUrl() {
        return businessUrl == null ? new ArrayList<>() : businessUrl;
    }

}
