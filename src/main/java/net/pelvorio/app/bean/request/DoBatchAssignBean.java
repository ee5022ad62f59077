/*
 * Carries the customers to assign and the user they are assigned to.
 */
package net.pelvorio.app.bean.request;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a batch assign. Serializable, because it travels in an Intent.
 */
public class DoBatchAssignBean extends BaseRequestBean implements Serializable {
    /**
     * The setter keeps the caller's list itself, so later changes to that list show up in this
     * bean.
     */
    private List<Long> customerIds;
    private long userId;
    private String userRealName;

    public void setCustomerIds(List<Long> customerIds) {
        this.customerIds = customerIds;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }
}
