/*
 * Pairs a real name with a user id, both set only by the constructor.
 */
package net.pelvorio.app.bean;

/**
 * 客户分配过程中的批量分配员工(自定义bean)
 */

public class DistributingMembersBean {
    private String userRealName;
    private long userId;

    /**
     * The int id is widened into the long field, so only ids in int range can be passed in.
     */
    public DistributingMembersBean(String userRealName, int userId) {
        this.userRealName = userRealName;
        this.userId = userId;
    }

    public String getUserRealName() {
        return null == userRealName ? "" : userRealName;
    }

    public long getUserId() {
        return userId;
    }
}
