/*
 * Adds one id, kept as a String, to the shared request fields.
 */
package net.pelvorio.app.bean.request;

/**
 * Body carrying one id as a String.
 */
public class IdStringRequestBean extends BaseRequestBean {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
