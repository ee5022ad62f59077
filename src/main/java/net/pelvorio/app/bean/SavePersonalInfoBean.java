/*
 * Carries one applyId, returned as is, so it may be null.
 */
package net.pelvorio.app.bean;

public class SavePersonalInfoBean {

    private Long applyId;

    public Long getApplyId() {
        return applyId;
    }
}
