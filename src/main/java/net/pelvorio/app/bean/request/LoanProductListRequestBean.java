/*
 * Carries the filters and page number for a loan product list query: product type, search key,
 * area code, a downgrade flag with its own condition string, and a general query condition. Each
 * field is set through its setter and never read back in this class.
 */
package net.pelvorio.app.bean.request;

/**
 * @title LoanProductListRequestBean
 * @describe 我要贷款-贷款产品列表数据
 */
public class LoanProductListRequestBean extends BaseRequestBean {
    /**
     * 贷款类型
     */
    private Integer productTypeId;

    /**
     * 产品名称搜索
     */
    private String searchKey;

    /**
     * 地区编码
     */
    private String areaCode;

    /**
     * 是否降级查询
     */
    private boolean isDowngrade;

    /**
     * 降级查询条件
     */
    private String downgradeCondition;

    /**
     * 查询条件
     */
    private String queryCondition;

    /**
     * 页码
     */
    private long page;

    /**
     * productTypeId is an Integer wrapper, so leaving it unset keeps null rather than 0.
     */
    public void setProductTypeId(Integer productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Writes the isDowngrade field; under JavaBeans naming the property is called downgrade, and
     * it stays false until set.
     */
    public void setDowngrade(boolean downgrade) {
        isDowngrade = downgrade;
    }

    public void setDowngradeCondition(String downgradeCondition) {
        this.downgradeCondition = downgradeCondition;
    }

    public void setQueryCondition(String queryCondition) {
        this.queryCondition = queryCondition;
    }

    /**
     * page is a primitive long, so a page that is never set is 0.
     */
    public void setPage(long page) {
        this.page = page;
    }


}
