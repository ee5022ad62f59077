/*
 * Adds only a page number to the base request; if unset, it is 0.
 */
package net.pelvorio.app.bean.request;

/**
 * @title PageRequestBean
 * @describe 页数参数请求bean
 */
public class PageRequestBean extends BaseRequestBean {

    private long page;

    public void setPage(long page) {
        this.page = page;
    }
}
