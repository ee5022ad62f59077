/*
 * Full description of a loan product: identity, company, type, amount and interest ranges, allowed
 * areas, agency mode, state and level, creator and timestamps, condition texts for applicants,
 * rebate data and display strings. Amounts and interest rates are stored as strings because, per
 * the field notes, they may hold a description instead of a number. String getters return an empty
 * string for null, and list getters return a fresh empty list. productIntoStatus, rebate,
 * rebateType, ruleList, serviceFee, flow, tempo, customDesc and phoneNum have getters but no
 * setters, so nothing in this class changes them.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes the list fields, so their element types must be
 * serializable too. ProductRebateRuleBean is.
 */
public class ProductInfoBean implements Serializable {
    private long id;//           产品Id
    private String name;//        产品名称
    private String company;//     所属公司名称
    private String abbr;//        产品简拼
    private long productTypeId;// 产品类型
    private String productTypeName;//产品类型中文名
    /**
     * Because the value is text, callers that need a number must parse it and handle a descriptive
     * value that does not parse. The same applies to maxAmount, minInterest and maxInterest.
     */
    private String minAmount;//      最小借款金额（也可能是描述）
    private String maxAmount;//      最大借款金额（也可能是描述）
    private String labels;//         标签
    private String minInterest;     //最小利率
    private String maxInterest;     //最大利率只能是月利率
    private String enableArea;//   允许地区
    /**
     * Stored as a plain int with no range check, so values outside 0 to 2 are kept as given.
     */
    private int angency;//         0 直接放款，代表不需要代理商从中做任何事情；
    // 1 预约放款，预约申请成功后系统会创建订单，代理商不能自行设定客户信息；
    // 2 自助放款，代理商可以自行添加客户信息；多人贷不能选
    private int productState;//  产品状个:0：下游产品：1-中游产品；2，上游产品

    private boolean productIntoStatus;//  产品进件状态:0进件中：1-产品停止进
    private String url;//            可填写url地址存放封包地址
    private int createUserId;//   创建人id
    private String userName;//     创建人名称
    private int level;//          0最低1中2推荐3首推
    private String createTime;//   创建时间
    private String updateTime;  //更新时间
    private String baseCondition;//             基本条件
    private int isEnshrine;//0：未收藏：1-已收藏
    private String workCondition;//             工作条件
    private String houseCondition;//            房产条件
    private String carCondition;//              车条件
    private String billCondition;//           流水条件
    private String remarkCondition;//          备注条件
    private String creditCondition;//           征信条件
    /**
     * Kept separately from areasNameList, and nothing here keeps the two lists in step, so setting
     * one leaves the other unchanged.
     */
    private List<AreasListBean> areasList;//    地区列表
    private List<String> areasNameList;
    private String showInterest;//标签上或点击贷款按钮上显示
    private String showAmount;
    private String rebate;
    private int rebateType;
    private List<String> customLabels;
    private List<ProductRebateRuleBean> ruleList;
    private String serviceFee;
    private String flow;
    private String tempo;
    private String customDesc;
    private String phoneNum;


    /**
     * Reads 0 when unset, so from this getter alone an id of 0 cannot be told apart from a missing
     * id.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company == null ? "" : company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAbbr() {
        return abbr == null ? "" : abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public long getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(long productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName == null ? "" : productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    /**
     * Returns "" for null, so an empty result may mean either an empty value or one that was never
     * set. Every string getter in this class behaves the same way.
     */
    public String getMinAmount() {
        return minAmount == null ? "" : minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMaxAmount() {
        return maxAmount == null ? "" : maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getLabels() {
        return labels == null ? "" : labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getMinInterest() {
        return minInterest == null ? "" : minInterest;
    }

    public void setMinInterest(String minInterest) {
        this.minInterest = minInterest;
    }

    public String getMaxInterest() {
        return maxInterest == null ? "" : maxInterest;
    }

    public void setMaxInterest(String maxInterest) {
        this.maxInterest = maxInterest;
    }

    public String getEnableArea() {
        return enableArea == null ? "" : enableArea;
    }

    public void setEnableArea(String enableArea) {
        this.enableArea = enableArea;
    }

    public int getAngency() {
        return angency;
    }

    public void setAngency(int angency) {
        this.angency = angency;
    }

    public int getProductState() {
        return productState;
    }

    /**
     * Has no setter, so it reads false unless the field was filled when the object was built or
     * loaded.
     */
    public boolean isProductIntoStatus() {
        return productIntoStatus;
    }

    public void setProductState(int productState) {
        this.productState = productState;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returned as stored; the 0 to 3 scale in the field note is not enforced anywhere here.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBaseCondition() {
        return baseCondition == null ? "" : baseCondition;
    }

    public void setBaseCondition(String baseCondition) {
        this.baseCondition = baseCondition;
    }

    public String getWorkCondition() {
        return workCondition == null ? "" : workCondition;
    }

    public void setWorkCondition(String workCondition) {
        this.workCondition = workCondition;
    }

    public String getHouseCondition() {
        return houseCondition == null ? "" : houseCondition;
    }

    public void setHouseCondition(String houseCondition) {
        this.houseCondition = houseCondition;
    }

    public String getCarCondition() {
        return carCondition == null ? "" : carCondition;
    }

    public void setCarCondition(String carCondition) {
        this.carCondition = carCondition;
    }

    public String getBillCondition() {
        return billCondition == null ? "" : billCondition;
    }

    public void setBillCondition(String billCondition) {
        this.billCondition = billCondition;
    }

    public String getRemarkCondition() {
        return remarkCondition == null ? "" : remarkCondition;
    }

    public void setRemarkCondition(String remarkCondition) {
        this.remarkCondition = remarkCondition;
    }

    public String getCreditCondition() {
        return creditCondition == null ? "" : creditCondition;
    }

    public void setCreditCondition(String creditCondition) {
        this.creditCondition = creditCondition;
    }

    /**
     * A null field yields a new empty ArrayList on each call, and adding to that list stores
     * nothing in the bean. Attach a list through setAreasList instead. getAreasNameList and
     * getCustomLabels work the same way.
     */
    public List<AreasListBean> getAreasList() {
        return areasList == null ? new ArrayList<>() : areasList;
    }

    public void setAreasList(List<AreasListBean> areasList) {
        this.areasList = areasList;
    }

    public List<String> getAreasNameList() {
        return areasNameList == null ? new ArrayList<>() : areasNameList;
    }

    public void setAreasNameList(List<String> areasNameList) {
        this.areasNameList = areasNameList;
    }

    public String getShowInterest() {
        return showInterest == null ? "" : showInterest;
    }

    public void setShowInterest(String showInterest) {
        this.showInterest = showInterest;
    }

    public String getShowAmount() {
        return showAmount == null ? "" : showAmount;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    /**
     * rebate, rebateType and ruleList all lack setters, so rebate details cannot be changed
     * through this class.
     */
    public String getRebate() {
        return rebate == null ? "" : rebate;
    }

    public int getRebateType() {
        return rebateType;
    }

    public int getIsEnshrine() {
        return isEnshrine;
    }

    public void setIsEnshrine(int isEnshrine) {
        this.isEnshrine = isEnshrine;
    }

    public List<String> getCustomLabels() {
        return customLabels == null ? new ArrayList<>() : customLabels;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getCustomLabels.
     */
    public void setCustomLabels(List<String> customLabels) {
        this.customLabels = customLabels;
    }

    /**
     * Each rule is a ProductRebateRuleBean holding periods, interest and rebate text. With no
     * rules set, a fresh empty list comes back, and adding to it is not kept.
     */
    public List<ProductRebateRuleBean> getRuleList() {
        return ruleList == null ? new ArrayList<>() : ruleList;
    }

    public String getServiceFee() {
        return serviceFee == null ? "" : serviceFee;
    }

    public String getFlow() {
        return flow == null ? "" : flow;
    }

    public String getTempo() {
        return tempo == null ? "" : tempo;
    }

    public String getPhoneNum() {
        return phoneNum == null ? "" : phoneNum;
    }

    public String getCustomDesc() {
        return customDesc == null ? "" : customDesc;
    }
}
