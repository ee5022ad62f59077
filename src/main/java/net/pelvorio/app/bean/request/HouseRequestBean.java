/*
 * Serves three lookups from one bean, and each lookup sets only its own fields.
 */
package net.pelvorio.app.bean.request;

/**
 * Shared body of searchConstruction, getBuild and getHouse.
 */
public class HouseRequestBean extends BaseRequestBean {
    /**
     * cityId and id are primitive longs, so one that is never set holds 0 rather than being
     * absent.
     */
    private long cityId;
    private String name; //区县
    private String keyword;
    private long id;

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setId(long id) {
        this.id = id;
    }
}
