/*
 * Serves several history lists, each setting only the filters it uses: a type, a keyword, a name
 * and id card, or a sign id.
 */
package net.pelvorio.app.bean.request;

/**
 * Shared body of the query history lists; page and pageSize are Strings.
 */
public class InquireQueryRequestBean extends BaseRequestBean {
    /**
     * The paging values are Strings, so page 1 is set as "1".
     */
    private String page;
    private String pageSize;
    private String type;
    private String keyword;
    private String realName;
    private String idCard;
    /**
     * A primitive long, 0 when not set.
     */
    private long signId;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }
}
