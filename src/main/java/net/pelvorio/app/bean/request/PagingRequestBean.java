/*
 * Adds paging and search filters to the shared fields.
 */
package net.pelvorio.app.bean.request;

/**
 * @title PagingRequestBean
 * @describe 分页搜索请求bean
 */
public class PagingRequestBean extends BaseRequestBean {

    /**
     * page and pageSize are primitive longs, unlike the String paging of other beans, and both
     * hold 0 until set.
     */
    private long page;
    private long pageSize;
    private String keyword;
    private String searchName;
    /**
     * month is a String, passed on as the caller writes it.
     */
    private String month;

    public void setPage(long page) {
        this.page = page;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
