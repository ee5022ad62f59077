/*
 * Serializable user profile snippet with a photo URL, attestation state, failure type and a nested
 * account-state bean.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

public class MineUserInfoBean implements Serializable {
    private String photoUrl;
    private GetOpenAccountStateBean accountState;
    private int attestState;
    private String failType;

    public String getPhotoUrl() {
        return photoUrl == null ? "" : photoUrl;
    }

    public int getAttestState() {
        return attestState;
    }

    public String getFailType() {
        return failType == null ? "" : failType;
    }

    /**
     * Returns the nested bean as stored, so it may be null, unlike the String getters.
     */
    public GetOpenAccountStateBean getAccountState() {
        return accountState;
    }
}
