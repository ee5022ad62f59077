/*
 * Filters the list of submitted applications by product type, product name, application state and
 * search term, with a page number; fields are only set, never read, in this class.
 */
package net.pelvorio.app.bean.request;

/**
 * @title ProductIncomingListRequestBean
 * @describe 我的进件列表
 */
public class ProductIncomingListRequestBean extends BaseRequestBean {

    /**
     * 产品类型id
     */
    private Integer productTypeId;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 进件状态
     */
    private Integer appIntoState;
    /**
     * 页码
     */
    private long page;
    /**
     * 搜索
     */
    private String searchName;

    /**
     * The type and state filters are Integer wrappers, so an unset filter stays null and is
     * distinct from 0.
     */
    public void setProductTypeId(Integer productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAppIntoState(Integer appIntoState) {
        this.appIntoState = appIntoState;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
