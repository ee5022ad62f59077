/*
 * Carries the paging and filters for the customer lists: keyword, scope, contact time, state,
 * follow status and owner.
 */
package net.pelvorio.app.bean.request;

import java.io.Serializable;

/**
 * Shared body of the customer lists. Serializable, because it travels in an Intent.
 */
public class SuccessCustomerRequestBean extends BaseRequestBean implements Serializable {
    /**
     * page is a long but pageSize is an int; both hold 0 until set.
     */
    private long page;
    private int pageSize;
    private String keyword;
    /**
     * The filter ints hold 0 when unset, so a filter that was never set can't be told apart from
     * one set to 0.
     */
    private int scope;
    private int contactTime;
    private int state;
    private long userId;
    private int followStatus;

    public void setPage(long page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setContactTime(int contactTime) {
        this.contactTime = contactTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
