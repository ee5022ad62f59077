/*
 * Holds the details of one submitted order: customer name and mobile, state, loan amount, creation
 * time, product and type names, rebate amount, rule and type, a phone number, opinions and an
 * amount unit. The string and list getters replace null with "" or a new empty list. The object
 * and number getters return values unchanged.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 进件详情中的bean
 */

public class IncomingDetailBean {
    /**名字*/
    private String loanUserName;

    /**客户手机号*/
    private String loanUserMobile;

    /**进件状态*/
    private int appIntoState;

    /**订单借款金额*/
    private Double loanAmount;

    /**创建时间*/
    private String createTime;

    /**产品名称*/
    private String productName;

    /**产品类型名称*/
    private String productTypeName;

    /**返利金额*/
    private double rebateAmount;

    /**返分规则*/
    private RebateRuleBean rebateRule;

    /**返分类型*/
    private int rebateType;

    /**卡业务手机号*/
    private String phoneNum;

    /**提交订单时的返回的意见   */
    private List<SingleImportIdeaBean> opinionList;

    /**金额单位*/
    private String amountUnit;

    public String getLoanUserName() {
        return null == loanUserName ? "" : loanUserName;
    }

    public String getLoanUserMobile() {
        return null == loanUserMobile ? "" : loanUserMobile;
    }

    public String getProductName() {
        return null == productName ? "" : productName;
    }

    public String getProductTypeName() {
        return null == productTypeName ? "" : productTypeName;
    }

    public int getAppIntoState() {
        return appIntoState;
    }

    /**
     * loanAmount is a boxed Double and may be null. rebateAmount is a primitive and reads 0.0 when
     * never set. Unboxing a null from here throws.
     */
    public Double getLoanAmount() {
        return loanAmount;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    public String getPhoneNum() {
        return null == phoneNum ? "" : phoneNum;
    }

    public int getRebateType() {
        return rebateType;
    }

    /**
     * Returned as is, so callers must handle null.
     */
    public RebateRuleBean getRebateRule() {
        return rebateRule;
    }

    public String getAmountUnit() {
        return null == amountUnit ? "" : amountUnit;
    }

    public List<SingleImportIdeaBean> getOpinionList() {
        return null == opinionList ? new ArrayList<SingleImportIdeaBean>() : opinionList;
    }
}
