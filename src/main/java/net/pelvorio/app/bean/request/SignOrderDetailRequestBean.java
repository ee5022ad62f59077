/*
 * Names one order by a primitive long id, which is 0 if never set.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of the sign order detail; id is a sign id.
 */
public class SignOrderDetailRequestBean extends BaseRequestBean {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
