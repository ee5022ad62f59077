/*
 * Holds the full detail of one order: identity and bank card data, a contract url, and the
 * expected, final, remaining, total and successful amounts. It also holds two state ints, a plan
 * detail and a list of collect detail entries. Everything is read-only. String getters return ""
 * for null, while huakouPlanDetail is returned as is and can be null.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one buckle order. Serializable, because it travels in an Intent. signType is boxed and
 * may be null.
 */
public class BuckleOrderInfoBean implements Serializable {
    private long id;
    private Integer signType;
    private String productName;
    private String realName;
    private String idCard;
    private String mobile;
    private String bankName;
    private String bankCard;
    private String logoUrl;
    private String limitInfo;
    private String startTime;
    private String endTime;
    private String viewContractUrl;
    private double expectAmount;
    private double finalAmount;
    private double remainAmount;
    private double totalHuakouAmount;
    private double totalSuccessAmount;
    /**
     * extendState and isQuery are primitive ints, so an absent value reads as 0 and cannot be told
     * apart from a 0 that was sent.
     */
    private int extendState;
    private int isQuery;
    /**
     * Returned without a null default, unlike the list below, so check it before use.
     */
    private BucklePlanDetailBean huakouPlanDetail;
    private List<CollectDetailBean> listAppHuakouAndDetail;

    public long getId() {
        return id;
    }

    public Integer getSignType() {
        return signType;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public String getBankCard() {
        return bankCard == null ? "" : bankCard;
    }

    public String getLogoUrl() {
        return logoUrl == null ? "" : logoUrl;
    }

    public String getLimitInfo() {
        return limitInfo == null ? "" : limitInfo;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getViewContractUrl() {
        return viewContractUrl == null ? "" : viewContractUrl;
    }

    public double getExpectAmount() {
        return expectAmount;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public double getTotalHuakouAmount() {
        return totalHuakouAmount;
    }

    public double getTotalSuccessAmount() {
        return totalSuccessAmount;
    }

    public int getExtendState() {
        return extendState;
    }

    public int getIsQuery() {
        return isQuery;
    }

    public BucklePlanDetailBean getHuakouPlanDetail() {
        return huakouPlanDetail;
    }

    /**
     * Never returns null: a missing list comes back as a new empty ArrayList. That list is not
     * stored, so adding to it does not change the bean, and each call returns a different empty
     * list.
     */
    public List<CollectDetailBean> getListAppHuakouAndDetail() {
        return listAppHuakouAndDetail == null ? new ArrayList<>() : listAppHuakouAndDetail;
    }
}
