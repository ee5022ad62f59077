/*
 * Carries a product id, a list of label names, and the loan user's name and mobile for adding
 * labels to an application; each field is write-only from this class.
 */
package net.pelvorio.app.bean.request;

import java.util.List;

/**
 * @title ProductAddLableRequestBean
 * @describe 添加进件标签
 */
public class ProductAddLableRequestBean extends BaseRequestBean {

    /**
     * 产品id
     */
    private Long productId;
    /**
     * 标签名称
     */
    private List<String> lableName;
    /**
     * 姓名
     */
    private String loanUserName;
    /**
     * 手机号
     */
    private String loanUserMobile;

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * Keeps the given list reference without copying it, so later changes to that list show
     * through this bean.
     */
    public void setLableName(List<String> lableName) {
        this.lableName = lableName;
    }

    public void setLoanUserName(String loanUserName) {
        this.loanUserName = loanUserName;
    }

    public void setLoanUserMobile(String loanUserMobile) {
        this.loanUserMobile = loanUserMobile;
    }

}
