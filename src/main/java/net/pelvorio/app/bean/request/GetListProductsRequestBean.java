/*
 * Collects four string filters for a product list request: product type id, into state, enshrine
 * flag and search name. Even the flag-like fields are strings, and each stays null until its
 * setter is called.
 */
package net.pelvorio.app.bean.request;

public class GetListProductsRequestBean extends BaseRequestBean {
    private String productTypeId;
    private String intoState;
    private String isEnshrine;
    private String searchName;

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setIntoState(String intoState) {
        this.intoState = intoState;
    }

    public void setIsEnshrine(String isEnshrine) {
        this.isEnshrine = isEnshrine;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
