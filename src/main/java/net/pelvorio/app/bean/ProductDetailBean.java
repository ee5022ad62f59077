/*
 * Holds the detail view of a product: its id and display text, an ad picture, rebate type and
 * rule, a phone number, labels and a flow list. String getters return an empty string for null and
 * list getters return a fresh empty list. adPic and rebateRule are returned as stored and may be
 * null. isEnshrine and lableList are the only fields with setters, and every other field is only
 * read here.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailBean {
    private long id;
    private AdPicBean adPic;
    private String labels;
    private String name;
    private String logoUrl;
    private String abbr;
    private String showInterest;
    private String showAmount;
    private String periods;
    private String applyCondition;
    private String amountUnit;
    private boolean productIntoStatus;//是否进件公海
    private int isEnshrine;//0：未收藏：1-已收藏
    private String url;
    private String serviceFee;
    private String phoneNum;
    private int rebateType;
    private RebateRuleBean rebateRule;
    private List<String> customLabels;
    private List<String> lableList;//优惠标签
    private List<FlowListBean> flowList;

    public long getId() {
        return id;
    }

    public AdPicBean getAdPic() {
        return adPic;
    }

    public String getLabels() {
        return labels == null ? "" : labels;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAbbr() {
        return abbr == null ? "" : abbr;
    }

    public String getShowInterest() {
        return showInterest == null ? "" : showInterest;
    }

    public String getShowAmount() {
        return showAmount == null ? "" : showAmount;
    }

    public String getPeriods() {
        return periods == null ? "" : periods;
    }

    public String getApplyCondition() {
        return applyCondition == null ? "" : applyCondition;
    }

    public boolean isProductIntoStatus() {
        return productIntoStatus;
    }

    public int getIsEnshrine() {
        return isEnshrine;
    }

    public void setIsEnshrine(int isEnshrine) {
        this.isEnshrine = isEnshrine;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getServiceFee() {
        return serviceFee == null ? "" : serviceFee;
    }

    public String getPhoneNum() {
        return phoneNum == null ? "" : phoneNum;
    }

    public int getRebateType() {
        return rebateType;
    }

    /**
     * Returned as stored, with no fallback, so callers must handle null here, unlike with the
     * string and list getters.
     */
    public RebateRuleBean getRebateRule() {
        return rebateRule;
    }

    public String getAmountUnit() {
        return amountUnit == null ? "" : amountUnit;
    }

    public String getLogoUrl() {
        return logoUrl == null ? "" : logoUrl;
    }

    /**
     * A null field yields a new empty ArrayList on each call. Anything added to that list is not
     * kept, because the field stays null. The same holds for getFlowList and getLableList.
     */
    public List<String> getCustomLabels() {
        return customLabels == null ? new ArrayList<>() : customLabels;
    }

    public List<FlowListBean> getFlowList() {
        return flowList == null ? new ArrayList<>() : flowList;
    }

    public List<String> getLableList() {
        return lableList == null ? new ArrayList<>() : lableList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getLableList.
     */
    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }
}
